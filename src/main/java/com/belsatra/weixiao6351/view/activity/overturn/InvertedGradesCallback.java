/*
 * Fills the grades screen for a school from the server answer, after hiding the loading layout in
 * every case. A ResultEntity's message or a missing answer is shown as a toast, and the previous
 * grades stay on screen. A grade list replaces activity.grades, which InvertedGradeClickListener
 * reads by position, and goes to a SiftClassesAdapter created on the first answer and updated on
 * later ones.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.GradeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.SiftClassesAdapter;

import java.util.List;

final class InvertedGradesCallback implements ResultCallback {
    final InvertedGradesActivity activity;

    InvertedGradesCallback(InvertedGradesActivity activity) {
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
                activity.grades = (List<GradeEntity>) entity;

                // On the first answer the adapter is built and attached; later answers reuse it
                // with setGrades and a redraw.
                if (activity.adapter == null) {
                    activity.adapter = new SiftClassesAdapter(activity.grades, activity);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setGrades(activity.grades);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
