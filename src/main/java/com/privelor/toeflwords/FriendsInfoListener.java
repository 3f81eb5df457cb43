/*
 * Shows the friendsinfo string resource as a short toast when its view is clicked, using the held
 * UserManualWa both to read resources and as the toast context.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.metengwords.R;

class FriendsInfoListener implements View.OnClickListener {
	FriendsInfoListener(UserManualWa activity) {
		this.activity = activity;
	}
	private UserManualWa activity;
	@Override
	public final void onClick(View view) {
		Resources resources = activity.getResources();
		String msg = resources.getString(R.string.friendsinfo);
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
