/*
 * Receives the subject list reply for OverturnSchoolActivity and chooses what the screen shows. A
 * ResultEntity reply carries a server message, which is shown along with the tip view. A list
 * reply is stored in activity.subjects, which the item click listener later indexes, and shows the
 * tip view when empty or the subjects otherwise.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.OverturnSubjectEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

final class OverturnSchoolResultCallback implements ResultCallback {

    final OverturnSchoolActivity activity;

    OverturnSchoolResultCallback(OverturnSchoolActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object result) {
        if (result != null) {
            if(result instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) result).getMessage());
                OverturnSchoolActivity.showTipView(activity);
            } else {
                activity.subjects = (ArrayList<OverturnSubjectEntity>) result;
                if (activity.subjects.isEmpty()) {
                    OverturnSchoolActivity.showTipView(activity);
                } else {
                    OverturnSchoolActivity.showSubjects(activity);
                }
            }
        } else {
            // A null reply means no data arrived, so the tip view is shown together with a generic
            // network error toast.
            OverturnSchoolActivity.showTipView(activity);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }

}
