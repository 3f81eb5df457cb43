package com.privelor.toeflwords;

/**
 * Opens the writing entries at the saved one, as Button105Listener does on the lists layout.
 */
final class Button305Listener extends Button105Listener {
	Button305Listener(UserManualWa activity) {
		super(activity);
	}
}
