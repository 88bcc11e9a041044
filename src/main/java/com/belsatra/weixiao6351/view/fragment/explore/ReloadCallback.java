/*
 * Ignores its result and posts an empty message to SchoolFragment's dataHandler, so the follow-up
 * work runs on that handler's thread.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class ReloadCallback implements ResultCallback {

	final SchoolFragment fragment;

	ReloadCallback(SchoolFragment paramSchoolFragment) {
		this.fragment = paramSchoolFragment;
	}

	@Override
	public final void onResult(Object paramObject) {
		this.fragment.dataHandler.obtainMessage().sendToTarget();
	}
}
