/*
 * Runnable that closes the manager's open helper while holding DatabaseManager.lock.
 */
package com.belsatra.weixiao6351.model.dao;

final class DatabaseCloser implements Runnable {

	final DatabaseManager owner;

	DatabaseCloser(DatabaseManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		synchronized (DatabaseManager.lock) {
			owner.dbHelper.close();
		}
	}
}
