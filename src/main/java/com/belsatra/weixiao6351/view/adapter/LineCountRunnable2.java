/*
 * Posted after a message is set; it records the TextView's line count on the entry the first time
 * and rebinds the list when the text runs over three lines.
 */
package com.belsatra.weixiao6351.view.adapter;

final class LineCountRunnable2 implements Runnable {

	final ClassCircleAdapter2 adapter;
	final ClassCircleViewHolder holder;
	final int position;
	
	LineCountRunnable2(ClassCircleAdapter2 adapter, ClassCircleViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
    public void run() {
		int count = holder.message.getLineCount();
		// A stored 0 means the entry is not yet measured, and later runs leave a set count alone;
		// a count of 3 or less needs no rebind because the text is already shown uncapped.
		if (adapter.circleEntity.list.get(position).lineCount == 0) {
			adapter.circleEntity.list.get(position).lineCount = count;
			if (count > 3) {
				adapter.notifyDataSetChanged();
			}
		}
    }
	
}
