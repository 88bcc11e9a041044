/*
 * Handler that, after dispatching any message, restores the press-to-talk label on its
 * SendMessageView's voice button. SendMessageView posts to it 400 ms after a canceled recording
 * gesture.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class RecordResetHandler extends Handler {
	final SendMessageView owner;
	
	RecordResetHandler(SendMessageView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		owner.voiceButton.setText(R.string.media_record_press_to_talk);
	}
}
