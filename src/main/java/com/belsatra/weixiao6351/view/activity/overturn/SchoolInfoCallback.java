/*
 * Fills the subscribe form's header from the school info answer. The school logo goes into the
 * avatar image, and the school name followed by the apply_table string becomes the heading. The
 * loading layout is hidden for every outcome, and a ResultEntity or missing answer only shows a
 * toast.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class SchoolInfoCallback implements ResultCallback {
    final SubscribeCourseActivity activity;

    SchoolInfoCallback(SubscribeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object entity) {
        activity.loadingLayout.setVisibility(View.GONE);
        if (entity != null) {
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;

                ToastUtils.showToast(result.getMessage());
            } else {
                // Any answer that is not a ResultEntity is cast to OverturnSchoolEntity.
                OverturnSchoolEntity school = (OverturnSchoolEntity) entity;

                AppNavigator.loadClassAvatar(activity.avatarImage, school.logo);
                activity.schoolView.setText(school.name + activity.getString(R.string.apply_table));
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
