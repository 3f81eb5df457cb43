/*
 * A screen that shows the usermanualw layout and does nothing else; Button112Listener opens it.
 */
package com.privelor.toeflwords;

import android.app.Activity;
import android.os.Bundle;

import com.privelor.metengwords.R;

/**
 * Shows the user manual.
 */
public class UserManualW extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanualw);
	}
}
