package com.privelor.toeflwords;

/**
 * Opens the writing entries at the saved one.
 */
final class Button105Listener extends ScreenOpenListener {
	Button105Listener(UserManualWa activity) {
		super(activity, UserManualW16.class, 9008);
	}
}
