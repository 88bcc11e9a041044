/*
 * Shows the result of loading the class list. The tip view appears when the server returns a
 * message, nothing, or an empty list, and the classes are shown otherwise. The received list is
 * stored on activity.classes, which ClassItemClickListener later reads by position.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.OverturnClassEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

final class ClassListCallback implements ResultCallback {
    final OverturnClassListActivity activity;

    ClassListCallback(OverturnClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object entity) {
        if (entity != null) {
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;

                ToastUtils.showToast(result.getMessage());
                OverturnClassListActivity.showTipView(activity);
            } else {
                // The list replaces any earlier one before either view is shown, so taps index the
                // latest list.
                activity.classes = (ArrayList<OverturnClassEntity>) entity;

                if (activity.classes.isEmpty()) {
                    OverturnClassListActivity.showTipView(activity);
                } else {
                    OverturnClassListActivity.showClasses(activity);
                }
            }
        } else {
            OverturnClassListActivity.showTipView(activity);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
