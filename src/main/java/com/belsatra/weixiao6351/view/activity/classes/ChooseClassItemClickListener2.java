/*
 * Opens the class detail screen for the tapped row of the activity's class list, passing the class
 * id, a fixed title and the class name as intent extras.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

final class ChooseClassItemClickListener2 implements AdapterView.OnItemClickListener {
	final ChooseClassActivity activity;

	ChooseClassItemClickListener2(final ChooseClassActivity chooseClassActivity) {
		this.activity = chooseClassActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The position indexes the activity's classes list directly, so that list must match the
		// rows on screen.
		long cid = ((MyClassEntity) this.activity.classes.get(position)).tagid;
		Intent intent = new Intent(this.activity, MyClassDetailActivity.class);
		intent.putExtra("cid", cid);
		intent.putExtra("title", "我的班级");
		intent.putExtra("className", ((MyClassEntity) this.activity.classes.get(position)).tagname);
		this.activity.startActivity(intent);
	}
}
