/*
 * Handles the server reply to a save in EditClassIntroActivity. Success reports usage, sets
 * RESULT_OK, shows the save toast, hides the keyboard and finishes. A refused save shows the
 * server message, and null shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class EditClassIntroSaveCallback
        implements ResultCallback
{
    final EditClassIntroActivity activity;

    EditClassIntroSaveCallback(EditClassIntroActivity paramEditClassIntroActivity)
    {
        this.activity = paramEditClassIntroActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if (paramObject != null)
        {
            ResultEntity localResultEntity = (ResultEntity)paramObject;
            // Only this callback reports usage; EditClassIntroSubmitCallback does the same steps
            // without it.
            if (localResultEntity.isResult())
            {
                UsageReporter.getInstance();
                UsageReporter.report(8006);
                this.activity.setResult(-1);
                ToastUtils.showToast(R.string.save_success);
                BaseActivity.hideSoftKeyBoard(this.activity);
                this.activity.finish();
                return;
            }
            // On a refused save the activity stays open.
            ToastUtils.showToast(localResultEntity.getMessage());
            return;
        }
        ToastUtils.showToast(R.string.network_or_server_error);
    }
}
