/*
 * Click handler for the forum detail screen. It opens BrowseRecordListActivity for the topic held
 * in the given ForumsTopEntity and passes the entity's cid and tid as the "cid" and "tid" intent
 * extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;

final class BrowseRecordClickListener implements View.OnClickListener {
	final ClassForumDetailActivity activity;
	final ForumsTopEntity entity;

	BrowseRecordClickListener(ClassForumDetailActivity activity, ForumsTopEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BrowseRecordListActivity.class);
		intent.putExtra("cid", entity.cid);
		intent.putExtra("tid", Long.valueOf(entity.tid));
		activity.startActivity(intent);
	}
}
