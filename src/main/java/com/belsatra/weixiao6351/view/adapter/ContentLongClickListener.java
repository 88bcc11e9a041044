/*
 * Shows a one-item copy menu when a post's text is long-pressed; ContentCopyListener handles the
 * pick using this listener's adapter and list index.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 处理正文长按事件
 */
final class ContentLongClickListener implements View.OnLongClickListener {

	final ClassCircleAdapter adapter;
	final int position;

	ContentLongClickListener(ClassCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
		dialog.setItems(new CharSequence[] { "复制" }, new ContentCopyListener(this));
		dialog.show();
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
