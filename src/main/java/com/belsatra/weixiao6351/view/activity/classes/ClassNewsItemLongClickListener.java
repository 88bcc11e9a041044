/*
 * Lets the current user start deleting their own class news post on long press. When the post's
 * uid matches the stored user id, it records the post's tid in lastUpdateTime and its index in
 * loadCount for the delete callback, then opens the delete dialog and consumes the event.
 * Otherwise it returns false.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ClassNewsItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ClassNewsActivity activity;

    ClassNewsItemLongClickListener(ClassNewsActivity _activity) {
        activity = _activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ForumsListEntity forums = (ForumsListEntity) activity.forumsList.get((int) id);
        if (forums.uid == PreferenceStore.getInstance().getUidLong()) {
            activity.lastUpdateTime = forums.tid;
            activity.loadCount = (int) id;
            activity.deleteDialog.show();
            return true;
        }
        return false;
    }
}
