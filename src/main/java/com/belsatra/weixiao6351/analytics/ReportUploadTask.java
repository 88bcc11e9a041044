/*
 * Runnable that calls uploadPending on the given UsageReporter, so uploads can run on their own
 * thread.
 */
package com.belsatra.weixiao6351.analytics;

final class ReportUploadTask implements Runnable {

	final UsageReporter manager;

	ReportUploadTask(UsageReporter manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		manager.uploadPending();
	}

}
