/*
 * Serves bound in-process callers through a WordService stub. The stub reads word tables from the
 * assets through DataHelper and caches each table in a map, so later calls for the same table
 * reuse it. Loads are reported to the single callback set last by registerCallback, which must be
 * called before loadTable.
 */
package com.privelor.toeflwords.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.privelor.toeflwords.DataHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the word tables to the screens that bind it. Each table is read once, through DataHelper.
 */
public class MainService extends Service {
	private final Map<Integer, Map<Integer, String>> tables = new HashMap<Integer, Map<Integer, String>>();
	private WordServiceCallback callback;

	/**
	 * Reads a table on first use and caches it. An IOException becomes a RemoteException so it can
	 * leave the WordService methods; a failed read caches nothing, so the next call reads again.
	 */
	private Map<Integer, String> table(int table) throws RemoteException {
		Map<Integer, String> rows = tables.get(table);
		if (rows == null) {
			try {
				rows = new DataHelper(this).read(table);
			} catch (IOException e) {
				throw new RemoteException("can't read table " + table + ": " + e.getMessage());
			}
			tables.put(table, rows);
		}
		return rows;
	}

	private final WordService.Stub binder = new WordService.Stub() {
		public void registerCallback(WordServiceCallback callback) {
			MainService.this.callback = callback;
		}
		public void loadTable(int table) throws RemoteException {
			int rowCount = table(table).size();
			// Both reports follow the read, so a failed read sends neither.
			callback.onLoading();
			callback.onLoaded(table, rowCount);
		}
		public String getLine(int table, int id) throws RemoteException {
			// For id 7 with text "x" this gives "7 x"; a missing row gives "7 ".
			return id + " " + getText(table, id);
		}
		public String getText(int table, int id) throws RemoteException {
			String text = table(table).get(id);
			return text == null ? "" : text;
		}
		public int getNumber(int table, int id) throws RemoteException {
			String text = getText(table, id);
			// A missing row reads as "", which gives 0.
			return text.isEmpty() ? 0 : Integer.parseInt(text);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
