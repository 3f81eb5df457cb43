/*
 * Opens UserManualW5 when a row of UserManualWa's left list is tapped, sending the row position
 * plus 10 as the intent's data string, so row 0 sends "10" and row 5 sends "15".
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.privelor.subwaygo.UserManualW5;

class SubwayItemClickListener implements AdapterView.OnItemClickListener {
	SubwayItemClickListener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, UserManualW5.class);
		intent.setData(Uri.parse(String.format("%d", position + 10)));
		activity.startActivity(intent);
	}
}
