/*
 * Handler that, for every message, runs the default dispatch and then passes msg.obj to
 * MainTabActivity.updateTabIcon. TabNewReceiver posts such messages, so senders must put a
 * TabNewEntity or null in obj.
 */
package com.belsatra.weixiao6351.view.activity;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.model.jentity.TabNewEntity;

final class MainTabHandler extends Handler {
	final MainTabActivity activity;

	MainTabHandler(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		TabNewEntity entity = (TabNewEntity) msg.obj;
		MainTabActivity.updateTabIcon(activity, entity);
	}

}
