/*
 * Decodes a share response, branching on NewsActionController.isSuccess applied to the response
 * text. On success, the getMessage string becomes an ArrayList of WikiProvinceEntity, and null is
 * delivered if that decoding throws. Otherwise the full response is decoded as a ResultEntity. The
 * callback therefore receives a list, a ResultEntity or null, and must test the runtime type.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiProvinceEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

final class ShareSuccessListener implements ResponseListener {
    final NewsActionController controller;
    final ResultCallback callback;

    ShareSuccessListener(NewsActionController controller, ResultCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject resp = (JSONObject) response;
        if (controller.isSuccess(resp.toString())) {
            try {
                // WikiProvinceListType supplies the parameterized list type that a plain class
                // literal cannot express.
                Type type = new WikiProvinceListType(this).getType();
                ArrayList<WikiProvinceEntity> entity = (ArrayList<WikiProvinceEntity>) JsonUtils.fromJson(controller.getMessage(resp.toString()), type);
                controller.deliverResult(callback, entity);
            } catch (Exception e) {
                controller.deliverResult(callback, null);
            }
        } else {
            ResultEntity entity = (ResultEntity) JsonUtils.fromJson(resp.toString(), ResultEntity.class);
            controller.deliverResult(callback, entity);
        }

    }
}
