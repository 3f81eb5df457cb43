package com.privelor.toeflwords;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads one word table, appdev/&lt;table&gt;.txt in the assets: a row a line, the 8-digit id, a
 * space and the text.
 */
public class DataHelper {
	private final Context context;

	public DataHelper(Context context) {
		this.context = context;
	}

	public Map<Integer, String> read(int table) throws IOException {
		Map<Integer, String> rows = new HashMap<Integer, String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("appdev/" + table + ".txt"), "UTF-8"))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				rows.put(Integer.parseInt(line.substring(0, 8)), line.substring(9));
			}
		}
		return rows;
	}
}
