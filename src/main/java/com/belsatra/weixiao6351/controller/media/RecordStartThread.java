/*
 * Starts the microphone for PttRecorder off the caller's thread, after a 200 ms pause. If
 * recording has ended by then, or ends while the recorder starts, the recorder is released
 * instead. A non-zero start code or an exception posts the permission message (what 4) while the
 * permission check is still pending.
 */
package com.belsatra.weixiao6351.controller.media;

final class RecordStartThread extends Thread {

	final PttRecorder ptt;

	RecordStartThread(PttRecorder ptt, String name) {
		super(name);
		this.ptt = ptt;
	}

	@Override
	public final void run() {
		try {
			sleep(200);
			if (!ptt.recording) {
				ptt.recorder.cancel();
			} else {
				byte result = ptt.recorder.start();

				if (result != 0) {
					ptt.recorder.cancel();
					if (ptt.checkingPermission) {
						ptt.handler.sendEmptyMessage(4);
					}
				} else if (!ptt.recording) {
					ptt.recorder.cancel();
				}
			}
		} catch (Exception e) {
			if (ptt.checkingPermission) {
				ptt.handler.sendEmptyMessage(4);
			}
		}
	}

}
