/*
 * Profile-load callback used by MessageHandler for code 1021: ignoring the result, it broadcasts
 * teacher_apply_result and then forces ModuleManager to refresh modules.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class TeacherApplyListener implements ResultCallback {
    
    @Override
    public final void onResult(Object object) {
        Intent intent = new Intent("teacher_apply_result");
        MainApplication.getBroadcastManager().sendBroadcast(intent);
        ModuleManager.getInstance().refreshModules(true);
    }
    
}
