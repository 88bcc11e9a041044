/*
 * A long press opens a one-entry dialog whose choice goes to CopyDialogClickListener. Returning
 * true consumes the long press, so no ordinary click follows it.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.AlertDialog;
import android.view.View;

final class CopyLongClickListener implements View.OnLongClickListener {

	final CircleDetailActivity activity;

	CopyLongClickListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		final String[] items = new String[]{"复制"};
		builder.setItems(items, new CopyDialogClickListener(this));
		builder.show();
		return true;
	}
}
