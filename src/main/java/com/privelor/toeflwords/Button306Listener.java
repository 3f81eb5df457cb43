package com.privelor.toeflwords;

/**
 * Opens the list of the speaking categories.
 */
final class Button306Listener extends ScreenOpenListener {
	Button306Listener(UserManualWa activity) {
		super(activity, UserManualW15.class, 81);
	}
}
