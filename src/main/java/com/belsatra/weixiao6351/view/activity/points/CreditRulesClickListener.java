/*
 * Shows the credit rules dialog when the intro text is tapped. It reports a usage event, then
 * opens a dialog whose body is the note of the CreditsEntity captured when this listener was made.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.jentity.CreditsEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class CreditRulesClickListener implements View.OnClickListener {

    final MyCreditActivity activity;
    final CreditsEntity entity;

    CreditRulesClickListener(MyCreditActivity activity, CreditsEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        UsageReporter.getInstance();
        UsageReporter.report(20003);
        // CreditsResultCallback installs a new listener on every credits load, so the note shown
        // comes from the latest reply.
        Dialog dialog = CustomDialogs.createCommonDialogWithTitle(activity, "积分介绍", entity.note, "确定", null, new CreditRulesDialogListener(this));
        dialog.show();
    }

}
