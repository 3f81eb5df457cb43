package com.privelor.toeflwords;

/**
 * Shows the friends info, as FriendsInfoListener does on the lists layout.
 */
final class Button311Listener extends FriendsInfoListener {
	Button311Listener(UserManualWa activity) {
		super(activity);
	}
}
