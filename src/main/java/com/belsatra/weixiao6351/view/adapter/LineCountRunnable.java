/*
 * Measures how many lines a post's text takes once laid out and stores the count on the post the
 * first time it is known.
 */
package com.belsatra.weixiao6351.view.adapter;

/**
 * 判断文字行数
 */
final class LineCountRunnable implements Runnable {

	final ClassCircleAdapter adapter;
	final ForumTopViewHolder holder;
	final int position;

	LineCountRunnable(ClassCircleAdapter adapter, ForumTopViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void run() {
		int lineCount = holder.messageText.getLineCount();
		// A stored 0 means not yet measured; once set, later runs change nothing, so the refresh
		// below cannot loop.
		if (adapter.circle.list.get(position).lineCount == 0) {
			adapter.circle.list.get(position).lineCount = lineCount;
			if (lineCount > 3) {
				// Rebinds only for text over three lines, e.g. 5 lines triggers it and 2 lines
				// does not.
				adapter.notifyDataSetChanged();
			}
		}
	}
}
