/*
 * Returns true for Enter key events, which consumes them, and false for everything else, so other
 * editor actions keep their default handling.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditPersonalInfoEditorActionListener implements TextView.OnEditorActionListener {
	final EditPersonalInfoTextActivity activity;
	EditPersonalInfoEditorActionListener(EditPersonalInfoTextActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The event is null for editor actions that arrive without a key event, which is why it is
		// checked first.
		if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
			return true;
		} else {
			return false;
		}
	}
}
