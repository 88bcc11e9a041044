/*
 * Calls ClassFragment.reload for every message it dispatches, whatever the message's what and
 * payload.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.os.Handler;
import android.os.Message;

final class MyClassDispatchHandler extends Handler {

	final ClassFragment fragment;

	MyClassDispatchHandler(ClassFragment paramClassFragment) {
		this.fragment = paramClassFragment;
	}

	@Override
	public final void dispatchMessage(Message paramMessage) {
		super.dispatchMessage(paramMessage);
		ClassFragment.reload(this.fragment);
	}
}
