/*
 * Handles the reply to saving the title chosen in SetJobActivity, reaching the activity through
 * the click listener that sent it. On success it shows the server message, stores the selected
 * title's text as the school job and finishes. A failed reply shows its message, and a null reply
 * shows a network error toast.
 */
package com.belsatra.weixiao6351.view.activity.me;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SetJobSaveCallback implements ResultCallback {
    final SetJobClickListener clickListener;

    SetJobSaveCallback(SetJobClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void onResult(Object paramObject) {
        this.clickListener.activity.dialog.dismiss();
        if (paramObject != null) {
            ResultEntity result = (ResultEntity) paramObject;
            if (result.isResult()) {
                ToastUtils.showToast(result.getMessage());
                // selectedTitle was non-null when the request went out, because
                // SetJobClickListener checks it before sending.
                PreferenceStore.getInstance().setSchoolJob(this.clickListener.activity.selectedTitle.title);
                this.clickListener.activity.finish();
            } else {
                ToastUtils.showToast(result.getMessage());
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
