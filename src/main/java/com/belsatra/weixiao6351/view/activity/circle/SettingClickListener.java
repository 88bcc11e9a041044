/*
 * Handles clicks in the detail screen's popup menu. The popup is dismissed after any click.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class SettingClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;
    SettingClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the set row opens the settings screen, for a result with request code 0. It carries
        // the post's id, privilege and classes, plus a from value of 0.
        if (id == R.id.ll_set) {
            Intent intent = new Intent(activity, CircleSettingActivity.class);
            intent.putExtra("tid", activity.item.id);
            intent.putExtra("KEY_FROM", 0);
            intent.putExtra("privilege", activity.item.privilege);
            intent.putExtra("classes", activity.item.classes);
            activity.startActivityForResult(intent, 0);
        }
        activity.popupWindow.dismiss();
    }
}
