package com.privelor.toeflwords.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What a screen is told while WordService loads a table.
 */
public interface WordServiceCallback extends IInterface {
	void onLoading() throws RemoteException;
	void onLoaded(int tableId, int itemCount) throws RemoteException;

	abstract class Stub extends Binder implements WordServiceCallback {
		public IBinder asBinder() {
			return this;
		}
	}
}
