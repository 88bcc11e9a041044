package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.ClassAllMembersEntity;

import org.json.JSONObject;

/**
 * Parses the whole response, not the extracted message, into the member list; a null response and
 * a parse failure both deliver null.
 */
final class ClassAllMembersListener implements ResponseListener {

    final GroupChatManager controller;
    final ResultCallback callback;

    ClassAllMembersListener(GroupChatManager controller, ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ClassAllMembersEntity rEntity = null;
        JSONObject object = (JSONObject) response;
        if (object != null) {
            try {
                rEntity = (ClassAllMembersEntity) JsonUtils.fromJson(object.toString(), ClassAllMembersEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The callback runs once per response, even when nothing parsed.
        controller.deliverResult(callback, rEntity);
    }
}
