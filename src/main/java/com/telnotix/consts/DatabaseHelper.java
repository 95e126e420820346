/*
 * Opens shops.db at version 1 and reads and writes its single shop table. Each method takes an
 * already opened SQLiteDatabase from the caller, closes only its own cursors, and leaves the
 * database to the caller.
 */
package com.telnotix.consts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnotix.hamster.model.LoginInfo;

import java.util.ArrayList;

/**
 * The saved shops: user name, password and API URL of each, one row per API URL.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "shops.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This runs only when the database is first created; current is stored as an integer, and
		// onUpgrade below does nothing.
		db.execSQL("CREATE TABLE shop (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, password TEXT, api TEXT, current INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean hasApi(SQLiteDatabase db, String api) {
		// The api is bound as a parameter value, so quotes in it don't change the query; any
		// matching row makes the result true.
		Cursor cursor = db.rawQuery("SELECT _id FROM shop WHERE api = ?", new String[]{api});
		boolean has = cursor.moveToFirst();
		cursor.close();
		return has;
	}

	/**
	 * There is no duplicate check here; calling hasApi first is what keeps one row per api.
	 */
	public void insert(SQLiteDatabase db, LoginInfo info) {
		ContentValues values = new ContentValues();
		values.put("name", info.getName());
		values.put("password", info.getPassword());
		values.put("api", info.getApi());
		values.put("current", info.getCurrent());
		db.insert("shop", null, values);
	}

	public ArrayList<LoginInfo> queryAll(SQLiteDatabase db) {
		ArrayList<LoginInfo> shops = new ArrayList<LoginInfo>();
		// Rows come back in insertion order by _id, and the column order matches the LoginInfo
		// constructor arguments: name, password, api, id, current.
		Cursor cursor = db.rawQuery("SELECT name, password, api, _id, current FROM shop ORDER BY _id", null);
		while (cursor.moveToNext()) {
			shops.add(new LoginInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
		}
		cursor.close();
		return shops;
	}
}
