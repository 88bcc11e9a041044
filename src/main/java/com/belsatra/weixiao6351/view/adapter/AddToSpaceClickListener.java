/*
 * Captures the row position at bind time and passes it to addToSpace, which then acts on whatever
 * post sits at that index in circle.list.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

/**
 * 加入成长空间: saves the growth-path post at position to the space.
 */
final class AddToSpaceClickListener implements View.OnClickListener {
	final ClassCircleAdapter adapter;
	final int position;

	AddToSpaceClickListener(ClassCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.addToSpace(position);
	}
}
