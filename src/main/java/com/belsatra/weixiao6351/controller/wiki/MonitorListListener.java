/*
 * Handles the reply to MonitorManager.fetchMonitorList. Unlike the other listeners here, it checks
 * neither for a null reply nor for the success flag. It takes the message part with getMessage and
 * parses it straight into a MonitorListEntity for the callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.MonitorListEntity;

import org.json.JSONObject;

final class MonitorListListener implements ResponseListener {
    final MonitorManager manager;
    final ResultCallback callback;

    MonitorListListener(MonitorManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject json = (JSONObject) obj;
        MonitorListEntity lists = JsonUtils.fromJson(manager.getMessage(json.toString()), MonitorListEntity.class);
        manager.deliverResult(callback, lists);
    }

}
