/*
 * Shows one entry at a time for ids in [43460001, 43460493], taking the title from table 8 and the
 * detail text from table 9 of the bound WordService. onCreate picks the first id from the intent's
 * data string, wires the buttons and binds MainService. Once connected, the activity registers its
 * callback and loads table 8, and onLoaded draws that first entry. After that, prev and next step
 * currentId with wrap-around, the switch button hands currentId to UserManualW16, and onDestroy
 * stores it under "spokenid".
 */
package com.privelor.toeflwords;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privelor.metengwords.R;
import com.privelor.toeflwords.service.MainService;
import com.privelor.toeflwords.service.WordService;
import com.privelor.toeflwords.service.WordServiceCallback;

public class UserManualW14 extends Activity {
	
	/**
	 * state stays 100 until onCreate has wired the buttons, then becomes 3000. The prev, next and
	 * switch handlers do nothing in any other state, and prev and next also wait for the service.
	 */
	int state = 100;
	/**
	 * Id of the entry on screen; the prev and next handlers wrap it back into [minId, maxId] after
	 * each step.
	 */
	int currentId = 43460001;
	int minId = 43460001;
	/**
	 * Both bounds are inclusive, so the range holds 43460493 - 43460001 + 1 = 493 ids, the span
	 * the wrap checks add or subtract.
	 */
	int maxId = 43460493;
	
	private SharedPreferences prefs = null;
	private Editor prefsEditor = null;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	TextView titleView = null;
	TextView detailView = null;
	private Button detailButton = null;
	private Button button1401 = null;
	private Button button1402;
	private Button button1403 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanualw14);
		prefs = getSharedPreferences("appdev_cfg", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		Intent intent = getIntent();
		// The data string must be a decimal integer; Integer.parseInt throws NumberFormatException
		// for anything else, including the null string returned when the intent carries no data.
		switch (Integer.parseInt(intent.getDataString())) {
		case 8008:
			// resume at the last viewed entry, wrapped into [minId, maxId]
			currentId = prefs.getInt("spokenid", minId);
			if (currentId < minId) {
				// One span of 493 is added, so a stored 43460000 becomes 43460493.
				currentId = currentId + maxId - minId + 1;
			}
			if (currentId > maxId) {
				currentId = currentId - maxId + minId - 1;
			}
			break;
		default:
			// Any other value is taken as an entry id; one outside [minId, maxId] is ignored, and
			// the view starts at minId.
			int requestedId = Integer.parseInt(intent.getDataString());
			if (requestedId >= minId && requestedId <= maxId) {
				currentId = requestedId;
			}
			break;
		}
		titleView = (TextView)findViewById(R.id.titled);
		detailView = (TextView)findViewById(R.id.detailed);
		detailButton = (Button)findViewById(R.id.bt_detail);
		button1401 = (Button)findViewById(R.id.bt_1401);
		button1402 = (Button)findViewById(R.id.bt_1402);
		button1403 = (Button)findViewById(R.id.bt_1403);
		
		detailView.setMovementMethod(ScrollingMovementMethod.getInstance());
		detailButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(UserManualW14.this, UserManualW.class);
				startActivity(intent);
			}
		});
		
		button1401.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (state == 3000 && wordService != null) {
					// Steps back one entry; from 43460001 this gives 43460000, which the first
					// check wraps to 43460493.
					currentId--;
					if (currentId < minId) {
						currentId = currentId + maxId - minId + 1;
					}
					if (currentId > maxId) {
						currentId = currentId - maxId + minId - 1;
					}
					try {
						wordService.getLine(8, currentId);
						String title = wordService.getText(8, currentId);
						// The title shown is the text before the first ';', or the whole text when
						// there is none, so "a;b" shows "a".
						int titleEnd = title.indexOf(';');
						if (titleEnd < 0) {
							titleEnd = title.length();
						}
						titleView.setText(title.substring(0, titleEnd));
						detailView.setText(wordService.getText(9, currentId));
						detailView.scrollTo(0, 0);
					} catch (RemoteException e) {
						Log.e("UserManualW14", "", e);
					}
				}
			}
		});

		button1403.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (state == 3000 && wordService != null) {
					currentId++;
					if (currentId < minId) {
						currentId = currentId + maxId - minId + 1;
					}
					if (currentId > maxId) {
						currentId = currentId - maxId + minId - 1;
					}
					try {
						wordService.getLine(8, currentId);
						String title = wordService.getText(8, currentId);
						int titleEnd = title.indexOf(';');
						if (titleEnd < 0) {
							titleEnd = title.length();
						}
						titleView.setText(title.substring(0, titleEnd));
						detailView.setText(wordService.getText(9, currentId));
						detailView.scrollTo(0, 0);
					} catch (RemoteException e) {
						Log.e("UserManualW14", "", e);
					}
				}
			}
		});

		button1402.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// This handler does not wait for the service because it only forwards currentId;
				// UserManualW16 keeps the id only if it lies inside its own range.
				if (state == 3000) {
					Intent intent = new Intent(UserManualW14.this, UserManualW16.class);
					intent.setData(Uri.parse(String.format("%d", currentId)));
					startActivity(intent);
					UserManualW14.this.finish();
				}
			}
		});
		
		state = 3000;
		// Binding is asynchronous, so wordService is still null when onCreate returns;
		// BIND_AUTO_CREATE creates MainService if it does not exist yet.
		bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
		if (prefsEditor != null) {
			// The id is saved whether it came from the intent or from the preference, so the next
			// 8008 launch resumes here; commit writes before returning.
			prefsEditor.putInt("spokenid", currentId);
			prefsEditor.commit();
		}
	}
	
	WordService wordService = null;
	WordServiceCallback serviceCallback = new WordServiceCallback.Stub() {
		public void onLoading() {
		}
		public void onLoaded(int tableId, int itemCount) {
			// Only the completion of table 8 triggers a redraw; this is the first draw after
			// connecting, at the id chosen in onCreate.
			if (tableId == 8) {
				try {
					wordService.getLine(8, currentId);
					String title = wordService.getText(8, currentId);
					int titleEnd = title.indexOf(';');
					if (titleEnd < 0) {
						titleEnd = title.length();
					}
					titleView.setText(title.substring(0, titleEnd));
					detailView.setText(wordService.getText(9, currentId));
					detailView.scrollTo(0, 0);
					label = title.substring(0, titleEnd);
				} catch (RemoteException e) {
					Log.e("UserManualW14", "", e);
				}
			}
		}
	};
	
	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			try {
				wordService = WordService.Stub.asInterface(service);
				// The callback is registered before loadTable so that it is already in place when
				// the service reports the load.
				wordService.registerCallback(serviceCallback);
				wordService.loadTable(8);
			} catch (RemoteException e) {
				Log.e("UserManualW14", "", e);
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			wordService = null;
		}
	};
	
	String label = null;

}
