package com.privelor.toeflwords;

/**
 * Opens the writing topics, a page at a time, as Button107Listener does on the lists layout.
 */
final class Button323Listener extends Button107Listener {
	Button323Listener(UserManualWa activity) {
		super(activity);
	}
}
