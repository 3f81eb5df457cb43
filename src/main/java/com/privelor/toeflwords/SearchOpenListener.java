package com.privelor.toeflwords;

import android.app.Activity;
import android.view.View;

/**
 * Stores the search box's text as "searchWord", then opens the screen that searches for it.
 */
class SearchOpenListener extends ScreenOpenListener {
	SearchOpenListener(UserManualWa activity, Class<? extends Activity> screen, int number) {
		super(activity, screen, number);
	}
	@Override
	public final void onClick(View view) {
		activity.prefs.edit().putString("searchWord", activity.searchInput.getText().toString()).commit();
		super.onClick(view);
	}
}
