/*
 * Displays one entry at a time for ids in [43480001, 43480443], with the title from table 9 and
 * the detail text from table 10 of the bound WordService. onCreate chooses the first id from the
 * intent's data string, wires the buttons and binds MainService. After connection, the activity
 * registers its callback and loads table 9, and the onLoaded callback draws the chosen entry. prev
 * and next then move currentId with wrap-around, the switch button passes currentId to
 * UserManualW14, and onDestroy stores currentId under "writingid".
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

public class UserManualW16 extends Activity {
	
	/**
	 * state stays 100 until onCreate has wired the buttons, then becomes 3000. The prev, next and
	 * switch handlers act only in 3000, and prev and next only once the service is connected.
	 */
	int state = 100;
	/**
	 * Entry currently shown, shared by all handlers; prev and next wrap it into [minId, maxId].
	 */
	int currentId = 43480001;
	int minId = 43480001;
	/**
	 * Inclusive bound: 43480443 - 43480001 + 1 = 443 ids make one wrap span.
	 */
	int maxId = 43480443;
	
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
		setContentView(R.layout.usermanualw13);
		prefs = getSharedPreferences("appdev_cfg", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		Intent intent = getIntent();
		// Integer.parseInt needs a decimal data string and throws NumberFormatException otherwise,
		// also when getDataString returns null.
		switch (Integer.parseInt(intent.getDataString())) {
		case 9008:
			// resume at the last viewed entry, wrapped into [minId, maxId]
			currentId = prefs.getInt("writingid", minId);
			if (currentId < minId) {
				// Adds one 443-id span, so a stored 43480000 becomes 43480443; the next check
				// turns 43480444 into 43480001.
				currentId = currentId + maxId - minId + 1;
			}
			if (currentId > maxId) {
				currentId = currentId - maxId + minId - 1;
			}
			break;
		default:
			// Any other value is read as an entry id, such as the one UserManualW17 sends; an
			// out-of-range value leaves currentId at minId.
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
				Intent intent = new Intent(UserManualW16.this, UserManualW.class);
				startActivity(intent);
			}
		});
		
		button1401.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (state == 3000 && wordService != null) {
					// Back one entry, wrapping 43480001 to 43480443.
					currentId--;
					if (currentId < minId) {
						currentId = currentId + maxId - minId + 1;
					}
					if (currentId > maxId) {
						currentId = currentId - maxId + minId - 1;
					}
					try {
						wordService.getLine(9, currentId);
						String title = wordService.getText(9, currentId);
						// The title is cut at the first ';' if there is one, so "x;y" shows "x".
						int titleEnd = title.indexOf(';');
						if (titleEnd < 0) {
							titleEnd = title.length();
						}
						titleView.setText(title.substring(0, titleEnd));
						detailView.setText(wordService.getText(10, currentId));
						detailView.scrollTo(0, 0);
					} catch (RemoteException e) {
						Log.e("UserManualW16", "", e);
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
						wordService.getLine(9, currentId);
						String title = wordService.getText(9, currentId);
						int titleEnd = title.indexOf(';');
						if (titleEnd < 0) {
							titleEnd = title.length();
						}
						titleView.setText(title.substring(0, titleEnd));
						detailView.setText(wordService.getText(10, currentId));
						detailView.scrollTo(0, 0);
					} catch (RemoteException e) {
						Log.e("UserManualW16", "", e);
					}
				}
			}
		});

		button1402.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// This handler only forwards currentId, so it does not wait for the service;
				// UserManualW14 keeps the id only when it lies in its own range [43460001,
				// 43460493].
				if (state == 3000) {
					Intent intent = new Intent(UserManualW16.this, UserManualW14.class);
					intent.setData(Uri.parse(String.format("%d", currentId)));
					startActivity(intent);
					UserManualW16.this.finish();
				}
			}
		});
		
		state = 3000;
		// wordService stays null until onServiceConnected runs, because binding completes
		// asynchronously after onCreate returns.
		bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
		if (prefsEditor != null) {
			// The id is saved on every destroy, whatever the start id was, so a later 9008 launch
			// resumes at the last entry shown; commit writes before returning.
			prefsEditor.putInt("writingid", currentId);
			prefsEditor.commit();
		}
	}
	
	WordService wordService = null;
	WordServiceCallback serviceCallback = new WordServiceCallback.Stub() {
		public void onLoading() {
		}
		public void onLoaded(int tableId, int itemCount) {
			// The completion of table 9 is the only trigger, and it draws the entry selected in
			// onCreate.
			if (tableId == 9) {
				try {
					wordService.getLine(9, currentId);
					String title = wordService.getText(9, currentId);
					int titleEnd = title.indexOf(';');
					if (titleEnd < 0) {
						titleEnd = title.length();
					}
					titleView.setText(title.substring(0, titleEnd));
					detailView.setText(wordService.getText(10, currentId));
					detailView.scrollTo(0, 0);
					label = title.substring(0, titleEnd);
				} catch (RemoteException e) {
					Log.e("UserManualW16", "", e);
				}
			}
		}
	};
	
	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			try {
				wordService = WordService.Stub.asInterface(service);
				// Registering first means the callback already exists when the completion of
				// loadTable is reported.
				wordService.registerCallback(serviceCallback);
				wordService.loadTable(9);
			} catch (RemoteException e) {
				Log.e("UserManualW16", "", e);
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			wordService = null;
		}
	};
	
	String label = null;

}
