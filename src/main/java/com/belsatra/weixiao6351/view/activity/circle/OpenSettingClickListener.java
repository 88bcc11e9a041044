/*
 * Opens the circle settings screen from the status editor. It first hides the face panel and
 * keyboard, then passes the current privilege, classes and spaceBound flag; the chosen settings
 * come back under request code 1.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.List;

final class OpenSettingClickListener implements View.OnClickListener {

    private final CircleUpdateStatusActivity activity;

    OpenSettingClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideFacePanel();
        BaseActivity.hideSoftKeyBoard(activity);

        Intent intent = new Intent(activity, CircleSettingActivity.class);
        intent.putExtra("KEY_FROM", 1);
        intent.putExtra("privilege", activity.privilege);
        // The classes list is sent as a Serializable extra, so its runtime type and elements must
        // be serializable.
        intent.putExtra("classes", (Serializable) activity.classes);
        intent.putExtra("isParentOrChild", activity.spaceBound);
        activity.classes = (List) intent.getSerializableExtra("classes");
        activity.startActivityForResult(intent, 1);
    }
}
