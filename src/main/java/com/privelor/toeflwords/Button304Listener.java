package com.privelor.toeflwords;

/**
 * Opens the speaking entries at the saved one.
 */
final class Button304Listener extends ScreenOpenListener {
	Button304Listener(UserManualWa activity) {
		super(activity, UserManualW14.class, 8008);
	}
}
