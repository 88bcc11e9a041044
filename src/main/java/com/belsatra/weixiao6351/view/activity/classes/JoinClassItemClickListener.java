/*
 * Handles a tap on a joinable class by building a class detail intent with the class id, name,
 * list position, enroll value and joined flag. For list type 1001 the intent is returned as this
 * screen's result and the screen closes; for any other type it opens the detail screen with
 * request code 1.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.JoinClassEntity;

final class JoinClassItemClickListener implements AdapterView.OnItemClickListener {
	final JoinClassListActivity activity;

	JoinClassItemClickListener(final JoinClassListActivity joinClassListActivity) {
		this.activity = joinClassListActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		JoinClassEntity classEntity = (JoinClassEntity) this.activity.classListAdapter.getItem(position);
		long cid = classEntity.tagid;
		Intent intent = new Intent(this.activity, MyClassDetailActivity.class);
		intent.putExtra("cid", cid);
		intent.putExtra("className", classEntity.tagname);
		intent.putExtra("classesPosition", position);
		intent.putExtra("enroll", classEntity.enroll);
		// Only a joined value of 1 counts as joined, and every other value becomes false.
		if (classEntity.joined == 1) {
			intent.putExtra("joined", true);
		} else {
			intent.putExtra("joined", false);
		}
		if (this.activity.listType == 1001) {
			this.activity.setResult(-1, intent);
			this.activity.finish();
		} else {
			this.activity.startActivityForResult(intent, 1);
		}
	}
}
