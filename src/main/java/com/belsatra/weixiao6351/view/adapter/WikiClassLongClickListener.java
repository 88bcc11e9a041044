/*
 * On a long press, shows a yes/no dialog whose answer goes to WikiClassDeleteDialogListener along
 * with the row's position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class WikiClassLongClickListener implements View.OnLongClickListener {

	final WikiClassAdapter adapter;
	final int position;

	WikiClassLongClickListener(WikiClassAdapter wikiClassAdapter, int pos) {
		this.adapter = wikiClassAdapter;
		this.position = pos;
	}

	public final boolean onLongClick(View v) {
		CustomDialogs.createCommonDialog(this.adapter.context, "您是否要取消收藏", "是", "否", new WikiClassDeleteDialogListener(this.adapter, this.position)).show();
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
