/*
 * Receives broadcasts carrying a serializable TabNewEntity under "entity" and passes it to
 * MainTabActivity's handler as what 0, where MainTabHandler updates the tab icon. A null intent is
 * ignored.
 */
package com.belsatra.weixiao6351.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.belsatra.weixiao6351.model.jentity.TabNewEntity;

final class TabNewReceiver extends BroadcastReceiver {
	final MainTabActivity activity;

	TabNewReceiver(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent it) {
		if (it != null) {
			// A missing extra yields a null entity, which is still sent.
			TabNewEntity entity = (TabNewEntity) it.getSerializableExtra("entity");
			Message msg = activity.handler.obtainMessage(0, entity);
			activity.handler.sendMessage(msg);
		}

	}

}
