/*
 * Toggles the item's seeMore flag and rebinds the message text, so each click flips between the
 * two states bindMessageText renders.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class SeeMoreClickListener implements View.OnClickListener {

	final CircleDetailActivity activity;

	SeeMoreClickListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.item.seeMore = !activity.item.seeMore;
		activity.bindMessageText();
	}
}
