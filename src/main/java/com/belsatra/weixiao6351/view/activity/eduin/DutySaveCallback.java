/*
 * Receives the result of saving from EditEduinDutyActivity and hides the given progress layout. On
 * success it reports a usage event, sets RESULT_OK, toasts the server message, hides the keyboard
 * and finishes the activity. A failed result only toasts its message, and a null result toasts a
 * generic network error.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class DutySaveCallback implements ResultCallback {

    final EditEduinDutyActivity activity;

    final RelativeLayout layout;

    DutySaveCallback(EditEduinDutyActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }


    @Override
    public final void onResult(Object object) {
        layout.setVisibility(View.GONE);
        if (object!=null) {
            // Any non-null result is cast to ResultEntity, so another type would throw a
            // ClassCastException here.
            ResultEntity result = (ResultEntity) object;
            if (result.isResult()) {
                UsageReporter.getInstance().report(7006);

                activity.setResult(Activity.RESULT_OK);
                ToastUtils.showToast(result.getMessage());
                BaseActivity.hideSoftKeyBoard(activity);
                activity.finish();
            } else {
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
