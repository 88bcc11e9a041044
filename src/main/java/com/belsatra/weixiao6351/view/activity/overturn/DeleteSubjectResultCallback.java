/*
 * Handles the server reply to a subject deletion. It hides the activity's progress dialog and,
 * when the reply reports success, removes the subject from the shown list. It then shows the
 * reply's message, or a generic network error toast when there is no reply.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class DeleteSubjectResultCallback implements ResultCallback {

    final OverturnSchoolActivity activity;
    final long subjectId;

    DeleteSubjectResultCallback(OverturnSchoolActivity activity, long subject_id) {
        this.activity = activity;
        this.subjectId = subject_id;
    }

    @Override
    public final void onResult(Object result) {
        // Dismissed first so the dialog closes on every outcome, including a null reply.
        activity.progressDialog.dismiss();
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            if(resultEntity != null) {
                if(resultEntity.isResult()) {
                    OverturnSchoolActivity.removeSubjectFromList(activity, subjectId);
                }
                // The server message is shown whether or not the deletion succeeded.
                ToastUtils.showToast(resultEntity.getMessage());
            } else {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
