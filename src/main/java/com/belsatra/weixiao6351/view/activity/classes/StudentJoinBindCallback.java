/*
 * Closes the loading dialog after a bind request and passes a BindResultEntity to the activity's
 * bindCallBack. Any other result, null included, shows the network-or-server error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BindResultEntity;

final class StudentJoinBindCallback implements ResultCallback {
    final StudentJoinClassActivity activity;

    StudentJoinBindCallback(StudentJoinClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        // Dismissing first closes the dialog on both paths.
        activity.loadingDialog.dismiss();
        if (object instanceof BindResultEntity) {
            BindResultEntity data = (BindResultEntity) object;
            activity.bindCallBack(data);
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
