package com.privelor.toeflwords;

/**
 * Opens the writing topics, a page at a time.
 */
class Button107Listener extends ScreenOpenListener {
	Button107Listener(UserManualWa activity) {
		super(activity, UserManualW17.class, 91);
	}
}
