package com.privelor.toeflwords;

/**
 * Opens the speaking entries at the saved one.
 */
class Button104Listener extends ScreenOpenListener {
	Button104Listener(UserManualWa activity) {
		super(activity, UserManualW14.class, 8008);
	}
}
