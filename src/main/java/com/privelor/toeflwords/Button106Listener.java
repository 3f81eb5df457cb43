package com.privelor.toeflwords;

/**
 * Opens the list of the speaking categories.
 */
class Button106Listener extends ScreenOpenListener {
	Button106Listener(UserManualWa activity) {
		super(activity, UserManualW15.class, 81);
	}
}
