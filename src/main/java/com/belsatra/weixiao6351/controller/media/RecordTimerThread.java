/*
 * Counts elapsed recording time for PttRecorder in 100 ms ticks. It posts what 3 after each tick
 * and what 0 once 600 ticks (60 s) have passed.
 */
package com.belsatra.weixiao6351.controller.media;

final class RecordTimerThread extends Thread {
	final PttRecorder ptt;

	RecordTimerThread(PttRecorder ptt, String name) {
		super(name);
		this.ptt = ptt;
	}

	@Override
	public final void run() {
		ptt.elapsedTicks = 0;
		long startTime = System.currentTimeMillis();
		while (ptt.recording) {
			if (ptt.elapsedTicks >= 600)
				break;

			try {
				sleep(100);
			} catch (InterruptedException e) {
				break;
			}

			// Ticks come from wall-clock time, not from counting loop passes, so late wake-ups are
			// absorbed: 1,050 ms elapsed gives 10 ticks.
			ptt.elapsedTicks = (int) ((System.currentTimeMillis() - startTime) / 100);
			ptt.handler.sendEmptyMessage(3); // tickWhat
		}

		if (600 <= ptt.elapsedTicks) {
			ptt.handler.sendEmptyMessage(0);// timeoutWhat
		}
	}
}
