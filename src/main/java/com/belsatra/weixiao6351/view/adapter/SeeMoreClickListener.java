/*
 * Flips a post between its expanded and collapsed text and rebinds the list so the new state is
 * drawn.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

/**
 * 更多、收起点击事件监听
 */
final class SeeMoreClickListener implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	final int position;

	SeeMoreClickListener(ClassCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Stored on the post, not the view, so the state survives row reuse.
		adapter.circle.list.get(position).seeMore = !adapter.circle.list.get(position).seeMore;
		adapter.notifyDataSetChanged();
	}
}
