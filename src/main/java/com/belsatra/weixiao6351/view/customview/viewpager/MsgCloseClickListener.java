/*
 * Click handler that finishes MsgImagePagerActivity, closing the message image viewer from
 * whichever view it is attached to.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.view.View;

final class MsgCloseClickListener implements View.OnClickListener {
	final MsgImagePagerActivity activity;

	MsgCloseClickListener(MsgImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
	
}
