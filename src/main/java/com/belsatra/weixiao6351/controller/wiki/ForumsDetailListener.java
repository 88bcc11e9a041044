/*
 * Response half of a forum deletion: turns the JSON reply into a ResultEntity and passes it on
 * through ForumsController's static deliverResult, or passes null when no object came.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * Delivers the reply to a forum deletion as a ResultEntity, or null when no body came.
 */
final class ForumsDetailListener implements ResponseListener
{
    final ForumsController controller;
    final ResultCallback callback;

    ForumsDetailListener(ForumsController controller, ResultCallback callback)
    {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response)
    {
        // The raw listener receives Object; the cast expects the JSONObject that JsonRequest
        // delivers.
        JSONObject json = (JSONObject) response;
        if (json != null) {
            // Converted through its text because fromJson takes a string.
            ForumsController.deliverResult(callback, JsonUtils.fromJson(json.toString(), ResultEntity.class));
        }
        else {
            ForumsController.deliverResult(callback, null);
        }
    }
}
