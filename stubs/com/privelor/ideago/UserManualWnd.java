/*
 * Stand-in for the Go board screen, a screen of another program that is not part of this one. It
 * only shows the number it was opened with.
 */
package com.privelor.ideago;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UserManualWnd extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getIntent().getDataString());
		setContentView(view);
	}
}
