/*
 * Keeps both wiki adapters of WikiKnowledgeFragment in step with local broadcasts. A like-count
 * change updates the matching entry in each list, and a subscription change updates the mine
 * adapter only.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;

final class WikiUpdateReceiver extends BroadcastReceiver {

	final WikiKnowledgeFragment	fragment;

	WikiUpdateReceiver(WikiKnowledgeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_update_zan".equals(action)) {
			final String count = intent.getStringExtra("extra_update_zan");
			final String currentTid = intent.getStringExtra("extra_update_curr_tid");
			// Each adapter is searched on its own; a list without that tid is left untouched and
			// is not redrawn.
			WikiHomeEntity entityTemp1 = fragment.mineAdapter.findByTid(currentTid);
			if (entityTemp1 != null) {
				// The count arrives as a string and is stored as given.
				entityTemp1.setLikes(count);
				fragment.mineAdapter.replaceItem(entityTemp1);
				fragment.mineAdapter.notifyDataSetChanged();
			}

			WikiHomeEntity entityTemp2 = fragment.otherAdapter.findByTid(currentTid);
			if (entityTemp2 != null) {
				entityTemp2.setLikes(count);
				fragment.otherAdapter.replaceItem(entityTemp2);
				fragment.otherAdapter.notifyDataSetChanged();
			}
		} else if ("action_update_subuid_home".equals(action)) {
			final String userId = intent.getStringExtra("extra_update_curr_uid_home");
			// A missing status extra counts as not subscribed.
			final boolean isSubuid = intent.getBooleanExtra("extra_update_curr_status_home", false);
			// Only mineAdapter is updated, so items in the other tab keep their previous
			// subscription flag.
			fragment.mineAdapter.setSubuidByUid(userId, isSubuid);
		}
	}

}
