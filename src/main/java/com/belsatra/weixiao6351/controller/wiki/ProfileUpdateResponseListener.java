package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;
import com.belsatra.weixiao6351.model.jentity.FullProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ProfileEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.RoleEntity;

import org.json.JSONObject;

/**
 * After the server takes the edit, writes the one edited profile field locally, then passes the
 * parsed result to the callback.
 */
final class ProfileUpdateResponseListener implements ResponseListener {
    private final ResultCallback callback;
    private final String key;
    private final String value;

    ProfileUpdateResponseListener(AccountController accountController, String str, String str2, ResultCallback resultCallback) {
        this.key = str;
        this.value = str2;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        ResultEntity resultEntity = (ResultEntity) JsonUtils.fromJson(((JSONObject) obj).toString(), ResultEntity.class);
        FullProfileEntity fullProfileEntity = new FullProfileEntity();
        RoleEntity roleEntity = new RoleEntity();
        ProfileEntity profileEntity = new ProfileEntity();
        // Copy the edited field into a partial profile that is saved locally.
        if (this.key.equals("name")) {
            profileEntity.setName(this.value);
        } else if (this.key.equals("qq")) {
            profileEntity.setQq(this.value);
        } else if (this.key.equals("studentid")) {
            profileEntity.setStudentid(this.value);
        } else if (this.key.equals("spacenote")) {
            profileEntity.setSpacenote(this.value);
        } else if (this.key.equals("sex")) {
            // Sex must be numeric text such as "1"; anything else throws NumberFormatException
            // before anything is saved or delivered.
            profileEntity.setSex(Integer.parseInt(this.value));
        }
        fullProfileEntity.setProfile(profileEntity);
        fullProfileEntity.setRole(roleEntity);
        // Saved only when the server took the edit, before the callback is called.
        if (resultEntity != null && resultEntity.isResult()) {
            AppNavigator.saveProfile(fullProfileEntity, false);
        }
        AccountController.deliverResult(this.callback, resultEntity);
    }
}
