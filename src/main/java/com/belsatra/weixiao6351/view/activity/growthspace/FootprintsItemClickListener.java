/*
 * Opens CircleDetailActivity for a tapped row of FootprintsActivity's loaded list. It reads the
 * row's entity by row id and passes on the entity's tid and id along with the activity's title and
 * classId.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.FootprintsItemEntity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;

/**
 * 点击足迹列表项的回调函数，打开详情页
 *
 */
final class FootprintsItemClickListener implements AdapterView.OnItemClickListener {


    final FootprintsActivity activity;

    FootprintsItemClickListener(FootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, picks the entry. With three loaded items, an id of 3 fails
        // size() > id, so the tap does nothing.
        if (activity.data != null && activity.data.data.list != null && activity.data.data.list.size() > id) {
            FootprintsItemEntity footprintsItemEntity = activity.data.data.list.get((int)id);
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("tid", footprintsItemEntity.tid);
            intent.putExtra("title", activity.title);
            intent.putExtra("footprints", true);
            intent.putExtra("cid", activity.classId);
            intent.putExtra("path", footprintsItemEntity.id);
            activity.startActivity(intent);
        }
    }

}
