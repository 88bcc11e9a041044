/*
 * Receives the class-list response for the circle settings screen, closes the loading dialog, and
 * stores the returned classes in myClassList, which ClassPickClickListener later reads.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.MyClassListEntity;

import java.util.ArrayList;

final class ClassListLoadCallback implements ResultCallback {

    private final CircleSettingActivity activity;
    private final Dialog dialog;

    ClassListLoadCallback(CircleSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        dialog.dismiss();
        // Any other result, including null, leaves myClassList unchanged.
        if (!(result instanceof MyClassListEntity)) {
            return;
        }

        MyClassListEntity classListResult = (MyClassListEntity) result;
        // A fresh list replaces the old one only when the response carries classes; a null list
        // keeps the previous value.
        if (classListResult.list != null) {
            activity.myClassList = new ArrayList<>();
            activity.myClassList.addAll(classListResult.list);
        }
    }
}
