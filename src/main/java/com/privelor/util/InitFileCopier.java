package com.privelor.util;

import android.content.Context;

import common.util.io.FileCopier;

import java.io.IOException;

/**
 * Copies the initial files, every file under the assets' appdev/, into /sdcard/appdev.
 */
public class InitFileCopier {
	public InitFileCopier(Context context) {
		// The copy may run before the activity's own init call, so init here as well.
		FileCopier.init(context);
	}

	public void copy() throws IOException {
		FileCopier.copyAssets("appdev", "/sdcard/appdev");
	}
}
