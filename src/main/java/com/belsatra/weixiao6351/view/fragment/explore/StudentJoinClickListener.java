/*
 * Opens StudentJoinClassActivity from ClassFragment's activity with no extras. Unlike
 * JoinClassClickListener, it checks no user flag first.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.classes.StudentJoinClassActivity;

final class StudentJoinClickListener implements View.OnClickListener {

	final ClassFragment fragment;

	StudentJoinClickListener(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.fragment.getActivity(),
				StudentJoinClassActivity.class);
		this.fragment.startActivity(localIntent);
	}
}
