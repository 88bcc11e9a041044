/*
 * Lets the signed-in user pick one of their own threads for deletion by long-pressing it. It
 * records the thread id and row index on the activity and shows the delete dialog.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

final class ForumsListItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private final MyForumsListActivity activity;

	ForumsListItemLongClickListener(MyForumsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ForumsListEntity forums = activity.forumsList.get((int) id);
		if (forums.uid == PreferenceStore.getInstance().getUidLong()) {
			activity.pendingTid = forums.tid;
			activity.pendingPosition = (int) id;
			activity.deleteDialog.show();
			return true;
		}

		// Returning false for other users' threads leaves the long press unconsumed.
		return false;
	}
}
