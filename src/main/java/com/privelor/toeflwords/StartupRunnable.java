package com.privelor.toeflwords;

/**
 * The menu's first-start work, run off the main thread.
 */
final class StartupRunnable implements Runnable {
	StartupRunnable(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void run() {
		activity.initFiles();
	}
}
