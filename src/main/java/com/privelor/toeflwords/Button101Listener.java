package com.privelor.toeflwords;

import android.view.View;

/**
 * Switches the menu to its search layout.
 */
final class Button101Listener implements View.OnClickListener {
	Button101Listener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		activity.showSearchLayout();
	}
}
