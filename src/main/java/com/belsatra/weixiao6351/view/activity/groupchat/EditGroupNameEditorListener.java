/*
 * Listens for editor actions on the group name field and handles the Enter key.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditGroupNameEditorListener implements TextView.OnEditorActionListener {

	final EditGroupNameActivity activity;

	EditGroupNameEditorListener(EditGroupNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returns true only for a real Enter key event, which consumes it. IME actions that arrive
		// with a null KeyEvent return false and get default handling.
		return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
	}
}
