/*
 * Starts UserManualWnd from UserManualWa when bt310 is clicked, passing the fixed number 5666 as
 * the intent's data string through a %d format.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.ideago.UserManualWnd;

class WndOpenListener implements View.OnClickListener {
	WndOpenListener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, UserManualWnd.class);
		intent.setData(Uri.parse(String.format("%d", 5666)));
		activity.startActivity(intent);
	}
}
