package com.privelor.toeflwords;

/**
 * Opens the writing entries at the saved one.
 */
final class Button305Listener extends ScreenOpenListener {
	Button305Listener(UserManualWa activity) {
		super(activity, UserManualW16.class, 9008);
	}
}
