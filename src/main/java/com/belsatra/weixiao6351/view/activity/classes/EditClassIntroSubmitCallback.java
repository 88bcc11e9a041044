/*
 * Handles the server reply to a save from EditClassIntroActivity. A successful ResultEntity sets
 * RESULT_OK, shows the save toast, hides the keyboard and finishes. A refused one shows the server
 * message and keeps the screen open, and null shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class EditClassIntroSubmitCallback
        implements ResultCallback
{
    final EditClassIntroActivity activity;

    EditClassIntroSubmitCallback(EditClassIntroActivity paramEditClassIntroActivity)
    {
        this.activity = paramEditClassIntroActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if (paramObject != null)
        {
            ResultEntity localResultEntity = (ResultEntity)paramObject;
            // Same steps as EditClassIntroSaveCallback, except that no usage report is sent.
            if (localResultEntity.isResult())
            {
                this.activity.setResult(-1);
                ToastUtils.showToast(R.string.save_success);
                BaseActivity.hideSoftKeyBoard(this.activity);
                this.activity.finish();
                return;
            }
            ToastUtils.showToast(localResultEntity.getMessage());
            return;
        }
        ToastUtils.showToast(R.string.network_or_server_error);
    }
}
