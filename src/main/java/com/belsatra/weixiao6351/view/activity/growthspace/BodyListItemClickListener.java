/*
 * Opens BodyDetailActivity for the tapped row, passing the list's class id and number and the
 * row's pid.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击事件
 */

final class BodyListItemClickListener implements AdapterView.OnItemClickListener {
    final BodyListActivity activity;

    BodyListItemClickListener(BodyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BodyDetailActivity.class);
        intent.putExtra("cid", activity.classId);
        intent.putExtra("number", activity.number);
        // The row id, cast to int, is the index into data.list rather than the position argument.
        intent.putExtra("pid", activity.data.list.get((int) id).pid);
        activity.startActivity(intent);
    }
}
