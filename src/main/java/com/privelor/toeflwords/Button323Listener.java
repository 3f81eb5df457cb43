package com.privelor.toeflwords;

/**
 * Opens the writing topics, a page at a time.
 */
final class Button323Listener extends ScreenOpenListener {
	Button323Listener(UserManualWa activity) {
		super(activity, UserManualW17.class, 91);
	}
}
