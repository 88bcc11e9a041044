/*
 * Handles a tap on a reply's message text: the current user's own reply opens a copy/delete dialog
 * handled by PostMenuClickListener, while someone else's reply makes the send view target that
 * author, with uid, name and pid, for the next reply.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;

final class SpaceReplyClickListener implements View.OnClickListener {

	final SpaceReplyEntity reply;
	final int position;
	final SpaceReplyAdapter adapter;

	SpaceReplyClickListener(SpaceReplyAdapter adapter, SpaceReplyEntity reply, int position) {
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (reply.uid == PreferenceStore.getInstance().getUidLong()) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
			dialog.setItems(new CharSequence[] {"复制", "删除"}, new PostMenuClickListener(this));
			dialog.show();
		} else {
			adapter.sendView.setReplyTarget(reply.uid, reply.name, reply.pid);
		}
	}
}
