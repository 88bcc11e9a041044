/*
 * Reacts to a compound button being checked by setting the setting screen's privilege to 32 and
 * refreshing its label; unchecking leaves the value as it is.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.widget.CompoundButton;

final class FullPrivilegeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CircleSettingActivity activity;
    FullPrivilegeCheckedListener(CircleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.privilege = 32;
            activity.updatePrivilegeText();
        }
    }

}
