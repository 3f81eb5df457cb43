package com.privelor.toeflwords.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The word tables of MainService, read by id. Written by hand rather than in AIDL, as the service
 * runs in the process of the screens that bind it.
 */
public interface WordService extends IInterface {
	/** Keeps the callback that loadTable() reports to. */
	void registerCallback(WordServiceCallback callback) throws RemoteException;
	/** Loads the table, then reports onLoading() and onLoaded(table, rowCount). */
	void loadTable(int table) throws RemoteException;
	/** The id, a space and the row's text. */
	String getLine(int table, int id) throws RemoteException;
	/** The row's text, "" where the table has no such row. */
	String getText(int table, int id) throws RemoteException;
	/** The row's text as a number, 0 where there is none. */
	int getNumber(int table, int id) throws RemoteException;

	abstract class Stub extends Binder implements WordService {
		/** The service runs in this process, so its binder is the service itself. */
		public static WordService asInterface(IBinder binder) {
			return (WordService)binder;
		}
		public IBinder asBinder() {
			return this;
		}
	}
}
