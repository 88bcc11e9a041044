/*
 * Handles the tab-name reply for ModuleManager.fetchTabNames. It parses the "message" string as a
 * list of TabNameEntity and joins the names into one string. That string is stored in
 * SettingStore, and then the caller gets a null result. If parsing fails or the list is empty,
 * nothing is stored and the callback is not called.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.TabNameEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class TabNamesListener implements ResponseListener {
    final ModuleManager manager;
    final ResultCallback callback;

    TabNamesListener(ModuleManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object respond) {
        JSONObject jo = (JSONObject) respond;
        ArrayList<TabNameEntity> result_array = null;
        try {
            Type listType = new TabNameListToken(this).getType();
            // getString throws JSONException when "message" is missing. That case is printed and
            // then handled like an empty list.
            result_array = JsonUtils.fromJson(jo.getString("message"), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String returnTab = "";
        if (result_array != null && result_array.size() > 0) {
            for (TabNameEntity t : result_array) {
                // Every name is followed by a comma, so names a and b give "a,b," with a trailing
                // comma.
                returnTab += t.name + ",";
            }
        }
        if (!StringUtils.isEmpty(returnTab)) {
            SettingStore.getInstance().setTabNames(returnTab);

            manager.deliverResult(callback, null);
        }
    }
}
