/*
 * Opens ClassForumDetailActivity for a tapped class thread, passing the thread's tid, type 3, the
 * class id and the activity title as extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ClassThreadItemClickListener implements AdapterView.OnItemClickListener {
    final ClassThreadActivity activity;

    ClassThreadItemClickListener(ClassThreadActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent iota = new Intent(activity, ClassForumDetailActivity.class);
        // The row id, cast to int, is used as the index into threadList instead of position.
        iota.putExtra("forumsId", ((ForumsListEntity) activity.threadList.get((int) id)).tid);
        iota.putExtra("type",3);
        iota.putExtra("cid",activity.classId);
        iota.putExtra("title", activity.title);
        activity.startActivity(iota);
    }
}
