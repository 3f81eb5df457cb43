package com.privelor.toeflwords;

/**
 * Searches the speaking entries for the word in the search box.
 */
final class Button320Listener extends SearchOpenListener {
	Button320Listener(UserManualWa activity) {
		super(activity, UserManualW15.class, 82);
	}
}
