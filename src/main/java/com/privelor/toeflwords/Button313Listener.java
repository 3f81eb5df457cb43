package com.privelor.toeflwords;

/**
 * Closes the menu, as Button113Listener does on the lists layout.
 */
final class Button313Listener extends Button113Listener {
	Button313Listener(UserManualWa activity) {
		super(activity);
	}
}
