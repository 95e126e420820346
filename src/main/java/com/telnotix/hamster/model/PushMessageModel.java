/*
 * Stores push messages in a local SQLite database through SQLiteOpenHelper: add inserts a row,
 * getMessages reads every row and delete removes one by id. The table is created on the first open
 * at version 1, and ids come from AUTOINCREMENT, so ordering by id descending puts the latest
 * insert first.
 */
package com.telnotix.hamster.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The push messages kept on the device (SQLite table push_message), newest first.
 */
public class PushMessageModel extends SQLiteOpenHelper {
	public PushMessageModel(Context context) {
		super(context, "push_message.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE push_message (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, time TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<PushMessage> getMessages() {
		ArrayList<PushMessage> list = new ArrayList<PushMessage>();
		// Columns are read by position, so the SELECT order must match the PushMessage
		// constructor: id, title, content, time.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT id, title, content, time FROM push_message ORDER BY id DESC", null);
		while (cursor.moveToNext())
			list.add(new PushMessage(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		cursor.close();
		return list;
	}

	public void add(String title, String content, String time) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("content", content);
		values.put("time", time);
		getWritableDatabase().insert("push_message", null, values);
	}

	public void delete(int id) {
		// The id is bound as a parameter; an id that matches no row deletes nothing.
		getWritableDatabase().delete("push_message", "id = ?", new String[] {String.valueOf(id)});
	}
}
