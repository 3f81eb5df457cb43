package com.privelor.toeflwords;

/**
 * Opens the list of the speaking categories, as Button106Listener does on the lists layout.
 */
final class Button306Listener extends Button106Listener {
	Button306Listener(UserManualWa activity) {
		super(activity);
	}
}
