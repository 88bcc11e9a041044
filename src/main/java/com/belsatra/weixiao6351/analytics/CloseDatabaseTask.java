/*
 * Closes the report database helper while holding ReportDatabase.lock, so closing never overlaps
 * an insert, delete or query.
 */
package com.belsatra.weixiao6351.analytics;

final class CloseDatabaseTask implements Runnable {

	final ReportDatabase database;

	CloseDatabaseTask(ReportDatabase database) {
		this.database = database;
	}

	@Override
	public final void run() {
		synchronized (ReportDatabase.lock) {
			this.database.helper.close();
		}
	}

}
