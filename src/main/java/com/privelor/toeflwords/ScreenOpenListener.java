package com.privelor.toeflwords;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a screen with a number as its intent data, as WndOpenListener does for UserManualWnd.
 */
class ScreenOpenListener implements View.OnClickListener {
	ScreenOpenListener(UserManualWa activity, Class<? extends Activity> screen, int number) {
		this.activity = activity;
		this.screen = screen;
		this.number = number;
	}
	UserManualWa activity;
	private Class<? extends Activity> screen;
	private int number;
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, screen);
		intent.setData(Uri.parse(String.format("%d", number)));
		activity.startActivity(intent);
	}
}
