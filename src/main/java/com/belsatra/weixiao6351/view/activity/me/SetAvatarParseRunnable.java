/*
 * Completes a successful avatar upload. It reads the new avatar URL from the reply, stores it in
 * preferences, caches tempBitmap under it and moves the uploaded file to the cache path for the
 * URL plus &original=1. Last, it sends message 0 to the activity's handler.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

final class SetAvatarParseRunnable implements Runnable {
    final SetAvatarActivity activity;
    final String json;

    SetAvatarParseRunnable(SetAvatarActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    public final void run() {
        String pic = "";
        JSONObject messageObj = null;
        JSONObject jObj = null;
        // The message field is read as a string and parsed again, so it may hold a JSON object or
        // JSON text. On a parse error the steps below still run with pic's initial value.
        try {
            jObj = new JSONObject(this.json);
            messageObj = new JSONObject(jObj.getString("message"));
            pic = messageObj.getString("avatar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferenceStore.getInstance().setAvatarUrl(pic);
        SetAvatarActivity.saveAvatarCache(this.activity.tempBitmap, pic);
        StorageFileUtils.renameFile( this.activity.avatarPath, StorageFileUtils.getCacheFilePath(pic + "&original=1"));
        this.activity.handler.sendEmptyMessage(0);
    }
}
