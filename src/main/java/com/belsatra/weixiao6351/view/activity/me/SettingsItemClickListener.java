/*
 * Routes taps on the settings list by position: 1 asks before clearing the cache, 2 opens feedback
 * for a result, 3 opens the about screen and 4 opens contact us. Each screen is titled with
 * settingItems at the same position. Position 0 and any other position do nothing.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.other.FeedbackActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * Description: 设置列表项点击事件
 */
final class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final SystemSettingActivity activity;

    SettingsItemClickListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        if (position == 1) {
            UsageReporter.getInstance().report(21001);
            // The tap reports event 21001 and calls hideClearCacheNew before the dialog appears.
            // ClearCacheConfirmListener does the actual clearing.
            PreferenceStore.getInstance().hideClearCacheNew();
            CustomDialogs.createCommonDialog(activity, "确定要清除本地所有缓存？", "取消", "确定", new ClearCacheConfirmListener(this)).show();
        } else if (position == 2) {
            intent = new Intent(activity, FeedbackActivity.class);
            intent.putExtra("title", activity.settingItems[position]);
            activity.startActivityForResult(intent, 0);
        } else if (position == 3) {
            intent = new Intent(activity, AboutActivity.class);
            intent.putExtra("title", activity.settingItems[position]);
            activity.startActivity(intent);
        } else if (position == 4) {
            intent = new Intent(activity, ContactUsActivity.class);
            intent.putExtra("title", activity.settingItems[position]);
            // hideContactUs is called before the screen opens.
            PreferenceStore.getInstance().hideContactUs();
            activity.startActivity(intent);
        }
    }
}
