/*
 * Opens ClassForumDetailActivity for a tapped class news post, passing the post's tid, type 0, the
 * class id and the activity title as extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ClassNewsItemClickListener implements AdapterView.OnItemClickListener {
    final ClassNewsActivity activity;

    ClassNewsItemClickListener(ClassNewsActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent iota = new Intent(activity, ClassForumDetailActivity.class);
        // The row id, cast to int, is used as the index into forumsList instead of position.
        iota.putExtra("forumsId", ((ForumsListEntity) activity.forumsList.get((int) id)).tid);
        iota.putExtra("type",0);
        iota.putExtra("cid",activity.classId);
        iota.putExtra("title", activity.title);
        activity.startActivity(iota);
    }
}
