/*
 * Saves the new check box state as the system notification setting in SettingStore, then reports
 * one of two usage event codes, chosen by whether the box was checked or cleared.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.CompoundButton;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.dao.SettingStore;

final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingAdapter adapter;

    SettingCheckListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(
        CompoundButton buttonView, boolean isChecked) {
        SettingStore.getInstance().setSysNotify(isChecked);
        if (isChecked) {
            UsageReporter.getInstance().report(11015);
        } else {
            UsageReporter.getInstance().report(11014);
        }
    }
}
