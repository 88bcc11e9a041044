/*
 * Success half of a course subscription request: the body is always turned into a ResultEntity and
 * passed to the callback through the controller, with no isSuccess check, so the caller reads the
 * outcome from that entity.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.json.JSONObject;

/**
 * The answer to a course subscription, as a ResultEntity whatever its outcome.
 */
final class NoticeListResponseListener implements ResponseListener {
    final OverturnController controller;
    final ResultCallback callback;

    NoticeListResponseListener(OverturnController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        controller.deliverResult(callback, (ResultEntity) JsonUtils.fromJson(((JSONObject) response).toString(), ResultEntity.class));
    }
}
