package com.privelor.toeflwords;

/**
 * Opens the user manual, as Button112Listener does on the lists layout.
 */
final class Button312Listener extends Button112Listener {
	Button312Listener(UserManualWa activity) {
		super(activity);
	}
}
