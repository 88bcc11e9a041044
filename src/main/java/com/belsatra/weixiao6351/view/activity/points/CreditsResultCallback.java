/*
 * Fills MyCreditActivity from the credits reply. A CreditsEntity reply saves the total to
 * preferences, rebinds the rules dialog, and copies today's, total and limit credits into the
 * activity. It then updates the texts, the progress bar, the rules list and the store URL. A
 * ResultEntity shows its message, and anything else, null included, shows a generic error. The
 * loading layout is hidden in every case.
 */
package com.belsatra.weixiao6351.view.activity.points;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.CreditsEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class CreditsResultCallback implements ResultCallback {

    final MyCreditActivity activity;

    CreditsResultCallback(MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if(result instanceof ResultEntity) {
            ToastUtils.showToast(((ResultEntity) result).getMessage());
        } else if (result instanceof CreditsEntity) {
            CreditsEntity creditsEntity = (CreditsEntity) result;
            // Stored as a long in preferences, while the activity keeps its own int copies.
            PreferenceStore.getInstance().setUserCredit((long) creditsEntity.reward.total.credit);
            activity.introText.setOnClickListener(new CreditRulesClickListener(activity, creditsEntity));
            activity.todayPoints = creditsEntity.reward.today.credit;
            activity.totalPoints = creditsEntity.reward.total.credit;
            activity.pointsLimit = creditsEntity.reward.limit.credit;

            activity.totalPointsText.setText(activity.totalPoints + "");
            String todayPointsStr = activity.getString(R.string.today_points, activity.todayPoints, activity.pointsLimit);
            SpannableString todayPointsStrSpan = new SpannableString(todayPointsStr);
            // Colours the text from the first appearance of today's value up to the first "/". If
            // the formatted text were "5/20", start is 0 and end is 1, so only "5" is coloured.
            // Without a "/" after the value, indexOf gives -1 and setSpan rejects the range.
            int start = todayPointsStr.indexOf(activity.todayPoints + "");
            int end = todayPointsStr.indexOf("/");
            todayPointsStrSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.blue_light)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.todayPointsText.setText(todayPointsStrSpan);
            // The limit is the bar's maximum, so today's credits show as a share of the limit.
            activity.pointsProgressBar.setMax(activity.pointsLimit);
            activity.pointsProgressBar.setProgress(activity.todayPoints);

            activity.taskAdapter.setRules(creditsEntity.rules);
            activity.storeUrl = creditsEntity.url;
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
