/*
 * Runs PttRecorder's timer and permission events on the thread that owns this handler. What 0
 * arrives from RecordTimerThread at the 60-second limit. What 3 arrives on each 100 ms tick. What
 * 4 arrives after a failed start or an invalid file; it shows a microphone permission dialog, then
 * cancels the recording.
 */
package com.belsatra.weixiao6351.controller.media;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class PttHandler extends Handler {
	final PttRecorder ptt;

	PttHandler(PttRecorder ptt) {
		this.ptt = ptt;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: // timeOutWhat
				// stopAndSend has already reported Success, TooShort or Filed by this point, so
				// TimeOut reaches the listener as a second result.
				ptt.stopAndSend();
				if (ptt.listener != null) {
					ptt.listener.onResult(RecordResult.TimeOut);
				}
				break;
			case 3: // TickWhat
				if (ptt.recording && ptt.listener != null && ptt.recorder != null) {
					// remaining seconds: 600 ticks of 100 ms each
					int sec = (600 - ptt.elapsedTicks) * 100 / 1000;
					ptt.listener.onProgress(ptt.recorder.nextVolume(), sec);
				}
				if (ptt.checkingPermission) {
					// At 11 ticks (about 1.1 s), the recording file is checked once; if it is not
					// valid, the permission prompt is queued.
					if (ptt.elapsedTicks == 11) {
						GroupChatManager.getInstance();
						if (!GroupChatManager.isFileValid(ptt.filePath)) {
							ptt.handler.sendEmptyMessage(4);
						}
					}
				}
				break;
			case 4:
				// Clearing checkingPermission means that repeated what 4 messages show only one
				// dialog.
				if (ptt.checkingPermission) {
					Dialog dialog = CustomDialogs.createCommonDialogWithTitle(ptt.context, "权限提示", "麦克风访问被限制，请尝试在手机应用授权管理中开启录音权限。", "确定", null,
							new DismissClickListener(this));
					dialog.show();
					ptt.checkingPermission = false;
					ptt.cancel();
				}
				break;
		}
	}
}
