/*
 * Starts the UserManualW screen with a plain intent that carries no data when the tied view is
 * clicked.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.view.View;

/**
 * Opens the user manual.
 */
class Button112Listener implements View.OnClickListener {
	Button112Listener(UserManualWa activity) {
		this.activity = activity;
	}
	/**
	 * The activity builds the intent as its context and also starts it.
	 */
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, UserManualW.class));
	}
}
