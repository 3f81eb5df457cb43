package com.privelor.toeflwords;

/**
 * Opens the writing topics, a page at a time.
 */
final class Button307Listener extends ScreenOpenListener {
	Button307Listener(UserManualWa activity) {
		super(activity, UserManualW17.class, 91);
	}
}
