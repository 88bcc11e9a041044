package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ExamEntity;

/**
 * 响应列表点击事件
 */
final class TotalScoreItemClickListener implements AdapterView.OnItemClickListener {
    final TotalScoreListActivity activity;

    TotalScoreItemClickListener(TotalScoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, indexes scoreList.list, so ids must equal list indices.
        ExamEntity detail = activity.scoreList.list.get((int) id);

        Intent intent = new Intent(activity, TotalScoreDetailActivity.class);
        intent.putExtra("cid", activity.courseId);
        intent.putExtra("examID", detail.profile.id);
        intent.putExtra("data", detail);
        intent.putExtra("number", activity.studentNumber);
        activity.startActivity(intent);

        // The exam is recorded for this student after the detail screen is started. The read marks
        // are then reloaded and the list redrawn.
        activity.examController.markRead(activity.studentNumber, detail.profile.id);

        activity.adapter.refresh();
        activity.adapter.notifyDataSetChanged();
    }
}
