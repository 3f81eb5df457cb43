package com.privelor.toeflwords;

/**
 * Opens the Go screen, as WndOpenListener does on the search layout.
 */
final class Button110Listener extends WndOpenListener {
	Button110Listener(UserManualWa activity) {
		super(activity);
	}
}
