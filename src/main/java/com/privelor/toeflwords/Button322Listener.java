package com.privelor.toeflwords;

/**
 * Opens the list of the speaking categories.
 */
final class Button322Listener extends ScreenOpenListener {
	Button322Listener(UserManualWa activity) {
		super(activity, UserManualW15.class, 81);
	}
}
