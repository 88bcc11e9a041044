/*
 * Item click handler for BrowseRecordListActivity's list. It takes the row's BrowseRecordEntity
 * from the AdapterView and starts UserProfileActivity with that record's uid.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

/**
 * Opens the profile of the viewer in the tapped row.
 */
final class BrowseRecordItemClickListener implements AdapterView.OnItemClickListener {
	final BrowseRecordListActivity activity;

	BrowseRecordItemClickListener(BrowseRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BrowseRecordEntity record = (BrowseRecordEntity) parent.getItemAtPosition(position);
		// Null rows and a uid of 0 or below are ignored, so taps on them open nothing.
		if (record != null && record.uid > 0) {
			Intent intent = new Intent(activity, UserProfileActivity.class);
			// The key is spelled exactly as extra_uid_prifile; the receiving screen must read the
			// same string.
			intent.putExtra("extra_uid_prifile", record.uid);
			activity.startActivity(intent);
		}
	}
}
