/*
 * Forwards a tap on a post's delete control to the adapter's deleteItem, with the list index
 * captured when the row was bound.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

/**
 * 删除动态点击
 */
final class DeleteClickListener2 implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final int position;

	DeleteClickListener2(ClassCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteItem(adapter, position);
	}
}
