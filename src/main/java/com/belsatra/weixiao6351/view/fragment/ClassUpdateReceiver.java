/*
 * Routes local broadcasts into MyClassDetailView by action. The fragment's own action is repacked
 * into a Message for its handler. Group-message and class updates redraw the adapter and call
 * broadcastTabNew. Space or homework changes reload the data, and the visibility-hint action
 * updates the tips.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;

final class ClassUpdateReceiver extends BroadcastReceiver {

	final MyClassDetailView	fragment;

	private ClassUpdateReceiver(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	ClassUpdateReceiver(MyClassDetailView fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// actionName is dereferenced for every broadcast, so the fragment must set it before the
		// receiver is registered.
		if (fragment.actionName.equals(action)) {
			String json = intent.getStringExtra("json");
			// Missing extras default to -1 for what and state, and to null for json.
			int what = intent.getIntExtra("what", -1);
			int state = intent.getIntExtra("state", -1);
			Message msg = new Message();
			msg.what = what;
			msg.arg1 = state;
			msg.obj = json;
			// With no handler set, the message is dropped.
			if (fragment.broadcastHandler != null) {
				fragment.broadcastHandler.sendMessage(msg);
			}
		} else if ("ACTION_GROUP_MESSAGE_CHANGED".equals(action)) {
			GroupMessageEntity entity = (GroupMessageEntity) intent.getSerializableExtra("entity");
			// Redraws only when the changed message belongs to this class, matched by cid.
			if (fragment.adapter != null && entity != null && fragment.classId == entity.cid) {
				fragment.adapter.notifyDataSetChanged();
				fragment.broadcastTabNew();
			}
		} else if ("ACTION_SPACE_STATUS_CHANGE".equals(action)) {
			fragment.loadData(true);
		} else if ("ACTION_UPDATE_CLASS".equals(action)) {
			if (fragment.adapter != null) {
				fragment.adapter.notifyDataSetChanged();
				fragment.broadcastTabNew();
			}
		} else if ("ACTION_HOMEWORK_CHANGED".equals(action)) {
			fragment.loadData(true);
		} else if ("ACTION_USER_VISIBLE_HINT".equals(action)) {
			boolean visibleHint = intent.getBooleanExtra("ACTION_USER_VISIBLE_HINT", false);
			fragment.updateTipsVisibility(visibleHint);
		}
	}

}
