/*
 * Handles the answer of loadClassForums: it caches the raw JSON in CacheManager, parses it with
 * parseForums and delivers the entity, or null when the answer is null.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ForumsEntity;

import org.json.JSONObject;

final class ForumsListSuccessListener implements ResponseListener
{
    final ForumsController controller;
    /**
     * Holds the classCode from loadClassForums, which getForumsType maps to the cache type.
     */
    final String forumType;
    /**
     * Holds the request offset; 0 selects cache slot 0 and any other value slot 1.
     */
    final int flag;
    final ResultCallback callback;

    ForumsListSuccessListener(ForumsController controller, String forumType, int flag, ResultCallback callback)
    {
        this.controller = controller;
        this.forumType = forumType;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        ForumsEntity entity = null;

        if (json != null) {
            int type = ForumsController.getForumsType(forumType);
            // Saving comes before parsing, so an answer that parseForums rejects is still cached.
            CacheManager.getInstance().saveJson(json.toString(), type, (flag == 0) ? 0 : 1);

            entity = ForumsController.parseForums(json);
        }

        ForumsController.deliverResult(callback, entity);
    }
}
