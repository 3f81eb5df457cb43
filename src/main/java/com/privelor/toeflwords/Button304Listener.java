package com.privelor.toeflwords;

/**
 * Opens the speaking entries at the saved one, as Button104Listener does on the lists layout.
 */
final class Button304Listener extends Button104Listener {
	Button304Listener(UserManualWa activity) {
		super(activity);
	}
}
