/*
 * Opens the credit store when its entry is tapped, after reporting a usage event. While storeUrl
 * is empty, because the credits reply has not arrived or gave no URL, a toast says the store is
 * coming soon.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

final class CreditStoreEntryClickListener implements View.OnClickListener {

    final MyCreditActivity activity;

    CreditStoreEntryClickListener(MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UsageReporter.getInstance();
        UsageReporter.report(20004);
        if (TextUtils.isEmpty(activity.storeUrl)) {
            ToastUtils.showToast("积分商城近期开放，敬请期待。");
        } else {
            Intent intent = new Intent(activity, CreditStoreActivity.class);
            // The app's API parameters are joined to the store URL after a "?".
            intent.putExtra("url", activity.storeUrl + "?" + AppConfig.buildApiParams());
            intent.putExtra("title", "积分商城");
            // Started for a result so that MyCreditActivity's onActivityResult reloads the credits
            // when the store closes.
            activity.startActivityForResult(intent, 0);
        }
    }
}
