/*
 * Finishes the menu activity when the tied view is clicked, which closes the menu.
 */
package com.privelor.toeflwords;

import android.view.View;

/**
 * Closes the menu.
 */
class Button113Listener implements View.OnClickListener {
	Button113Listener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
