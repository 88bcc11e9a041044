/*
 * Receives the class settings load for EditClassDetailActivity and hides its loading layout. It
 * then either stores and shows the settings or reports an error as a toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassSettingEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class EditClassDetailLoadCallback
        implements ResultCallback
{
    final EditClassDetailActivity activity;

    EditClassDetailLoadCallback(EditClassDetailActivity paramEditClassDetailActivity)
    {
        this.activity = paramEditClassDetailActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        this.activity.loadingLayout.setVisibility(8);
        // A ResultEntity is checked first. It carries a server message, which is shown, and
        // classSetting stays unchanged.
        if ((paramObject instanceof ResultEntity))
        {
            ToastUtils.showToast(((ResultEntity)paramObject).getMessage());
            return;
        }
        if ((paramObject instanceof ClassSettingEntity))
        {
            this.activity.classSetting = ((ClassSettingEntity)paramObject);
            this.activity.showClassDetail(this.activity.classSetting);
            return;
        }
        // Null or any other type ends here.
        ToastUtils.showToast(R.string.network_or_server_error);
    }
}
