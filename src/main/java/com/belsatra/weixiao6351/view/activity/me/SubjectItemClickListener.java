/*
 * Toggles a subject's selected flag on tap, keeps at most four subjects selected, and redraws the
 * list after each change.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.SubjectEntity;

/**
 * Description: 学科列表项点击事件
 */

final class SubjectItemClickListener implements AdapterView.OnItemClickListener {

    final SetSubjectActivity activity;

    SubjectItemClickListener(SetSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        SubjectEntity entity = activity.subjects.get(position);
        // Below four selections any subject toggles. At four selections only deselecting is
        // allowed: for example, tapping a fifth unselected subject keeps the four as they are and
        // shows a toast.
        if (SetSubjectActivity.countSelected(activity) < 4) {
            entity.selected = !entity.selected;
            activity.adapter.notifyDataSetChanged();
        } else {
            if (entity.selected) {
                entity.selected = !entity.selected;
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast("您最多只能选择四个学科");
            }
        }
    }
}
