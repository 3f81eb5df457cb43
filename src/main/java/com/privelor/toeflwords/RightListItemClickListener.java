package com.privelor.toeflwords;

import android.view.View;
import android.widget.AdapterView;

/**
 * The right list's rows follow the left list's six, so its first row sends "16".
 */
final class RightListItemClickListener extends SubwayItemClickListener {
	RightListItemClickListener(UserManualWa activity) {
		super(activity);
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position + 6, id);
	}
}
