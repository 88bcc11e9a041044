/*
 * Handles the class master list load for ClassMasterActivity. A ResultEntity result is treated as
 * a server message and only toasted. Any other non-null result is read as a ClassMasterListEntity
 * whose list replaces the activity's members before updateList redraws. Null means a network or
 * server failure.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassMasterListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassMasterLoadCallback implements ResultCallback {
    final ClassMasterActivity activity;

    ClassMasterLoadCallback(ClassMasterActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onResult(Object object) {
        activity.loadingLayout.setVisibility(8);
        if (object != null) {
            if (object instanceof ResultEntity) {
                ToastUtils.showToast(((ResultEntity) object).getMessage());
            } else {
                activity.members = ((ClassMasterListEntity) object).list;
                activity.updateList();
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
