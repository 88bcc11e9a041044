/*
 * Handles the server reply to saving the personal intro text. It hides the loading view first. On
 * success it reports usage, marks the activity result OK, stores the edited text locally, shows
 * the server message, hides the keyboard and closes the activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class PersonalIntroSaveCallback implements ResultCallback {
    final EditPersonalIntroActivity activity;
    final RelativeLayout loadingView;

    PersonalIntroSaveCallback(EditPersonalIntroActivity activity, RelativeLayout loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public final void onResult(Object result) {
        loadingView.setVisibility(View.GONE);
        // A null result is treated as a network or server failure and shown as such.
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            if (resultEntity.isResult()) {
                UsageReporter.getInstance();
                UsageReporter.report(11003);
                activity.setResult(Activity.RESULT_OK);
                // The stored value is updated only after the server reports success, so a failed
                // save leaves the stored intro unchanged.
                PreferenceStore.getInstance().setWhatsUp(activity.value);
                ToastUtils.showToast(resultEntity.getMessage());
                BaseActivity.hideSoftKeyBoard(activity);
                activity.finish();
            } else {
                // On a reported failure only the server message is shown; the activity stays open
                // with the entered text kept.
                ToastUtils.showToast(resultEntity.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
