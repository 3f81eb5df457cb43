package com.privelor.toeflwords;

/**
 * Searches the writing topics for the word in the search box.
 */
final class Button321Listener extends SearchOpenListener {
	Button321Listener(UserManualWa activity) {
		super(activity, UserManualW17.class, 92);
	}
}
