package com.privelor.toeflwords;

import android.view.View;

/**
 * Switches the menu to its lists layout.
 */
final class Button324Listener implements View.OnClickListener {
	Button324Listener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		activity.showListsLayout();
	}
}
