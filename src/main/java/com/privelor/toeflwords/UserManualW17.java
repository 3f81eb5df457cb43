/*
 * Browses or searches topic entries with ids in [43470001, 43470185], reading their text from
 * table 5 of the bound WordService. The data string 91 starts paged browsing and 92 starts a
 * search for the saved "searchWord". In both cases onCreate binds MainService, the connection
 * loads table 5, and onLoaded runs loadPage or search. Both builders move currentId forward as
 * they fill the list. onListItemClick uses that advanced value to go back a page or go on, or
 * turns a tapped row into an id via getNumber(6, ...) and opens UserManualW16 with it.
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

public class UserManualW17 extends ListActivity {
	
	/**
	 * Topic ids of the current search page, by list position; the ten slots match the ten-match
	 * limit in search.
	 */
	private int[] resultIds;
	int state = 100;
	int currentId = 43470001;
	int minId = 43470001;
	private int maxId = 43470185;
	/**
	 * Topic rows per browse page; search overwrites it with the number of matches on its page, or
	 * with 1 for the no-result row.
	 */
	private int pageSize = 30;
	private String searchWord;
	
	private SharedPreferences prefs = null;
	
	WordService wordService = null;
	WordServiceCallback serviceCallback = new WordServiceCallback.Stub() {
		public void onLoading() { }
		public void onLoaded(int tableId, int itemCount) {
			if (tableId == 5 && state == 2000) {
				state = 2100;
				UserManualW17.this.search();
			}
			if (tableId == 5 && state == 3000) {
				state = 3100;
				UserManualW17.this.loadPage();
			}
		}
	};
	
	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			try {
				wordService = WordService.Stub.asInterface(service);
				wordService.registerCallback(serviceCallback);
				wordService.loadTable(5);
			} catch (RemoteException e) {
				Log.e("UserManualW17", "", e);
			}
		}

		public void onServiceDisconnected(ComponentName className) {
			wordService = null;
		}
	};
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (state == 3200) {
			if (position == 0) {
				// back two pages: the loaded page already advanced currentId by one page
				currentId = currentId - 60;
				// From the first page, currentId is 43470031; minus 60 gives 43469971, which wraps
				// to 43470156, so the page shows 156 to 185.
				if (currentId < minId) {
					currentId = currentId + maxId - minId + 1;
				}
				if (currentId > maxId) {
					currentId = currentId - maxId + minId - 1;
				}
				state = 3100;
				loadPage();
			} else if (position == pageSize + 1) {
				// Row pageSize + 1 is "Next Page", and loadPage simply continues from the already
				// advanced currentId.
				state = 3100;
				loadPage();
			} else {
				Intent intent = new Intent(UserManualW17.this, UserManualW16.class);
				// Recovers the tapped topic: with currentId at 43470031 after the first page,
				// position 1 gives 43470031 - 30 + 1 - 1 = 43470001.
				currentId = currentId - pageSize + position - 1;
				if (currentId < minId) {
					currentId = currentId + maxId - minId + 1;
				}
				if (currentId > maxId) {
					currentId = currentId - maxId + minId - 1;
				}
				try {
					// UserManualW16 receives the result of wordService.getNumber(6, currentId), not
					// the topic id itself.
					intent.setData(Uri.parse(String.format("%d", wordService.getNumber(6, currentId))));
				} catch (RemoteException e) {
					Log.e("UserManualW17", "", e);
				}
				startActivity(intent);
				finish();
			}
		} else if (state == 2200) {
			// In search results the "Next Page" row sits at position pageSize, right after the
			// matches, and searching resumes at currentId.
			if (position == pageSize) {
				state = 2100;
				search();
			} else {
				Intent intent = new Intent(UserManualW17.this, UserManualW16.class);
				try {
					int writingId = wordService.getNumber(6, resultIds[position]);
					intent.setData(Uri.parse(String.format("%d", writingId)));
				} catch (RemoteException e) {
					Log.e("UserManualW17", "", e);
				}
				startActivity(intent);
				finish();
			}
		} else if (state == 2400) {
			finish();
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		searchWord = intent.getDataString();
		// Values other than 91 and 92 leave state at 100, so onLoaded builds no list and taps do
		// nothing.
		switch (Integer.parseInt(searchWord)) {
		case 91:
			state = 3000;
			break;
		case 92:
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
	
	final void search() {
		if (state != 2100) {
			return;
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String,Object>>();
		pageSize = 0;
		if (resultIds == null) {
			resultIds = new int[10];
		}
		try {
			// currentId is kept so that "Next Page" continues after the last match
			while (currentId <= maxId) {
				wordService.getLine(5, currentId);
				String title = wordService.getText(5, currentId);
				// An empty search word matches every topic.
				if (title.contains(searchWord)) {
					Map<String, Object> info = new HashMap<String, Object>();
					// "Topic" is the id's last three digits, so 43470012 % 1000 = 12. It is
					// followed by at most the first 39 characters.
					String label = String.format("Topic: %d\n", currentId % 1000) + title.substring(0, Math.min(39, title.length())) + "...";
					info.put("title", label);
					info.put("img", R.drawable.sw_flag_sz);
					resultIds[pageSize] = currentId;
					rows.add(info);
					pageSize++;
					if (pageSize >= 10) {
						// Moves past the tenth match before breaking, because the break skips the
						// increment at the end of the loop.
						currentId++;
						break;
					}
				}
				currentId++;
			}
		} catch (RemoteException e) {
			Log.e("UserManualW17", "", e);
		}
		state = 2200;
		if (pageSize <= 0) {
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("title", "No result is searched.");
			info.put("img", R.drawable.sw_flag_gz);
			rows.add(info);
			pageSize = 1;
			// State 2400 makes any tap simply finish.
			state = 2400;
		} else {
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("title", "Next Page");
			info.put("img", R.drawable.sw_flag_bj);
			rows.add(info);
		}
		
		setListAdapter(new SimpleAdapter(this, rows, R.layout.usermanualw15,
				new String[] {"title", "img"},
				new int[] {R.id.title, R.id.img}));
	}
	
	final void loadPage() {
		if (state != 3100) {
			return;
		}
		
		List<Map<String, Object>> rows = new ArrayList<Map<String,Object>>();
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("title", "Last Page");
		info.put("img", R.drawable.sw_flag_bj);
		rows.add(info);
		
		// Rows 1 to pageSize hold topics, and currentId advances and wraps once per row, so the
		// page starting at 43470181 shows 181 to 185 and then 001 onward.
		for (int row = 0; row < pageSize; row++) {
			Map<String, Object> newinfo = new HashMap<String, Object>();
			try {
				wordService.getLine(5, currentId);
				String title = wordService.getText(5, currentId);
				String label = String.format("Topic: %d\n", currentId % 1000) + title.substring(0, Math.min(39, title.length())) + "...";
				newinfo.put("title", label);
				newinfo.put("img", R.drawable.sw_flag_sh);
			} catch (RemoteException e) {
				Log.e("UserManualW17", "", e);
			}
			rows.add(newinfo);
			currentId = currentId + 1;
			if (currentId < minId) {
				currentId = currentId + maxId - minId + 1;
			}
			if (currentId > maxId) {
				currentId = currentId - maxId + minId - 1;
			}
		}
		Map<String, Object> nextinfo = new HashMap<String, Object>();
		nextinfo.put("title", "Next Page");
		nextinfo.put("img", R.drawable.sw_flag_bj);
		rows.add(nextinfo);
		
		setListAdapter(new SimpleAdapter(this, rows, R.layout.usermanualw15,
				new String[] {"title", "img"},
				new int[] {R.id.title, R.id.img}));
		state = 3200;
	}
}
