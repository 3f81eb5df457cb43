package com.privelor.toeflwords;

/**
 * Opens the writing entries at the saved one.
 */
class Button105Listener extends ScreenOpenListener {
	Button105Listener(UserManualWa activity) {
		super(activity, UserManualW16.class, 9008);
	}
}
