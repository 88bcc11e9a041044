/*
 * Opens the detail screen for a tapped class in ClassFragment's list. It passes the class's tagid
 * as cid, its tagname as className and a fixed title.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.MyClassEntity;
import com.belsatra.weixiao6351.view.activity.classes.MyClassDetailActivity;

final class MyClassItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ClassFragment fragment;

	MyClassItemClickListener(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The lookup uses the row id cast to int. A null item opens nothing.
		MyClassEntity localMyClassEntity = (MyClassEntity) this.fragment.adapter
				.getItem((int) paramLong);
		if (localMyClassEntity != null) {
			long l = localMyClassEntity.tagid;
			Intent localIntent = new Intent(this.fragment.getActivity(),
					MyClassDetailActivity.class);
			localIntent.putExtra("cid", l);
			localIntent.putExtra("title", "我的班级");
			localIntent.putExtra("className", localMyClassEntity.tagname);
			this.fragment.startActivity(localIntent);
		}
	}
}
