/*
 * Lets the user delete only their own threads. A long press on a row whose uid equals the stored
 * user id records the thread id and row index, then opens the delete dialog. Returning true
 * consumes the press; every other row returns false.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ForumsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ForumsListActivity activity;

    ForumsItemLongClickListener(ForumsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        boolean ret = false;
        // A negative id marks a row outside forumsList, so there is nothing to index.
        if (arg3 < 0) {
            return ret;
        }
        ForumsListEntity forum = activity.forumsList.get((int) arg3);
        if (forum.uid == PreferenceStore.getInstance().getUidLong()) {
            activity.selectedId = forum.tid;
            // The delete callback removes forumsList at pageSelectItem.
            activity.pageSelectItem = (int) arg3;
            activity.deleteDialog.show();
            ret = true;
        }
        return ret;
    }
}
