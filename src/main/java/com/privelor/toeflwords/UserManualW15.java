/*
 * Lists rows from the bound WordService in one of two modes chosen by the intent's data string.
 * The value 81 shows a fixed page of 17 rows from table 3, and 82 searches table 4 for the saved
 * "searchWord". Both modes bind MainService, load table 4 and wait for onLoaded, which moves state
 * from 2000 to 2100 or from 3000 to 3100 and then runs search or loadPage. Those methods set the
 * adapter and leave state at 2200, 2400 or 3200. onListItemClick reads that state to open
 * UserManualW14 with an entry id, or just to finish.
 */
package com.privelor.toeflwords;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.privelor.metengwords.R;
import com.privelor.toeflwords.service.MainService;
import com.privelor.toeflwords.service.WordService;
import com.privelor.toeflwords.service.WordServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManualW15 extends ListActivity {
	
	/**
	 * Entry ids of the search matches, indexed by list position; at most 10 are stored.
	 */
	int[] resultIds;
	int state = 100;
	int currentId = 43461001;
	int minId = 43461001;
	int maxId = 43461017;
	/**
	 * Rows per page, equal to the 17 ids in [43461001, 43461017], so one page covers the whole
	 * range; search reuses this field as the match count.
	 */
	int resultCount = 17;
	String searchWord;
	
	private SharedPreferences prefs = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		searchWord = intent.getDataString();
		// Any value other than 81 or 82 leaves state at 100, so onLoaded builds nothing and the
		// list stays empty.
		switch (Integer.parseInt(searchWord)) {
		case 81:
			state = 3000;
			break;
		case 82:
			prefs = getSharedPreferences("appdev_cfg", MODE_PRIVATE);
			searchWord = prefs.getString("searchWord", "");
			state = 2000;
			break;
		}
		bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}
	
	WordService wordService = null;
	WordServiceCallback serviceCallback = new WordServiceCallback.Stub() {
		public void onLoading() {
		}
		public void onLoaded(int tableId, int itemCount) {
			if (tableId == 4 && state == 2000) {
				state = 2100;
				UserManualW15.this.search();
			}
			if (tableId == 4 && state == 3000) {
				state = 3100;
				UserManualW15.this.loadPage();
			}
		}
	};
	
	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			try {
				wordService = WordService.Stub.asInterface(service);
				wordService.registerCallback(serviceCallback);
				wordService.loadTable(4);
			} catch (RemoteException e) {
				Log.e("UserManualW15", "", e);
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			wordService = null;
		}
	};
	
	final void loadPage() {
		if (state != 3100) {
			return;
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String,Object>>();
		for (int row = 0; row < resultCount; row++) {
			Map<String, Object> info = new HashMap<String, Object>();
			try {
				// Each line must have at least 6 characters, and the first 6 are dropped. A
				// RemoteException still adds the row, as an empty map.
				info.put("title", wordService.getLine(3, currentId).substring(6));
				info.put("img", R.drawable.sw_flag_sh);
			} catch (RemoteException e) {
				Log.e("UserManualW15", "", e);
			}
			rows.add(info);
			// After 17 steps the wrap brings currentId back to 43461001.
			currentId = currentId + 1;
			if (currentId < minId) {
				currentId = currentId + maxId - minId + 1;
			}
			if (currentId > maxId) {
				currentId = currentId - maxId + minId - 1;
			}
		}
		
		setListAdapter(new SimpleAdapter(this, rows, R.layout.usermanualw15,
				new String[] {"title", "img"},
				new int[] {R.id.title, R.id.img}));
		state = 3200;
	}
	
	final void search() {
		if (state != 2100) {
			return;
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String,Object>>();
		resultCount = 0;
		if (resultIds == null) {
			resultIds = new int[10];
		}
		try {
			// the id range of the entries shown by UserManualW14
			for (int wordId = 43460001; wordId <= 43460493; wordId++) {
				String title = wordService.getLine(4, wordId);
				// With an empty search word, contains matches every line, so the first 10 ids are
				// listed.
				if (title.contains(searchWord)) {
					Map<String, Object> info = new HashMap<String, Object>();
					info.put("title", title.substring(5));
					info.put("img", R.drawable.sw_flag_sz);
					// The first 8 characters of the line must be the decimal entry id that
					// UserManualW14 is opened with.
					resultIds[resultCount] = Integer.parseInt(title.substring(0, 8));
					rows.add(info);
					resultCount++;
					// The limit matches the 10 slots of resultIds.
					if (resultCount >= 10) {
						break;
					}
				}
			}
		} catch (RemoteException e) {
			Log.e("UserManualW15", "", e);
		}
		state = 2200;
		// With no match, a single placeholder row is shown, and state 2400 makes a tap on it just
		// finish.
		if (resultCount <= 0) {
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("title", "No result is searched.");
			info.put("img", R.drawable.sw_flag_gz);
			rows.add(info);
			resultCount++;
			state = 2400;
		}
		
		setListAdapter(new SimpleAdapter(this, rows, R.layout.usermanualw15,
				new String[] {"title", "img"},
				new int[] {R.id.title, R.id.img}));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (state == 3200) {
			// The row position indexes this fixed array of 17 ids, all inside UserManualW14's
			// range, so each page row opens a set entry.
			int[] wordIdResult = {
					43460401, 43460120, 43460426, 43460446, 43460453, 43460465,
					43460001, 43460107, 43460159, 43460353, 43460369, 43460387,
					43460133, 43460186, 43460248, 43460323, 43460340
			};
			Intent intent = new Intent(UserManualW15.this, UserManualW14.class);
			intent.setData(Uri.parse(String.format("%d", wordIdResult[position])));
			startActivity(intent);
			finish();
		} else if (state == 2200) {
			Intent intent = new Intent(UserManualW15.this, UserManualW14.class);
			intent.setData(Uri.parse(String.format("%d", resultIds[position])));
			startActivity(intent);
			finish();
		} else if (state == 2400) {
			finish();
		}
	}
	
}
