/*
 * A click listener that keeps a reference to the activity but ignores every click.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class HomeworkEditNoopClickListener implements View.OnClickListener {

	final HomeworkEditActivity activity;

	HomeworkEditNoopClickListener(HomeworkEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 空
	}
}
