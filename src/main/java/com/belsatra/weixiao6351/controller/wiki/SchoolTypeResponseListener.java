/*
 * Saves the school type from a successful reply into PreferenceStore; no callback is involved, so
 * callers learn the result only by reading that store.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.SchoolTypeEntity;

import org.json.JSONObject;

final class SchoolTypeResponseListener implements ResponseListener {
    SchoolTypeResponseListener(AccountController accountController) {
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A reply that fails AccountController.isSuccess changes nothing and the stored type is
        // kept.
        if (AccountController.isSuccess(jSONObject.toString())) {
            // Only the message part of the reply is parsed as a SchoolTypeEntity, and only its
            // type field is written.
            PreferenceStore.getInstance().setSchoolType(((SchoolTypeEntity) JsonUtils.fromJson(AccountController.getMessage(jSONObject.toString()), SchoolTypeEntity.class))
                    .type);
        }
    }
}
