/*
 * Keeps one SQLite table of chapter records keyed by chapter id. Inserts replace any row with the
 * same id, and reads only test whether a row exists. One helper is created lazily and shared by
 * every call, and each call fetches the writable database from it.
 */
package com.evlefen.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：记录已经下载完成的章节（按章节 id），下载列表和播放页据此显示“已下载”
 */
public class PersonDao {

    private static final String DB_NAME = "chat_info.db";
    private static final String TABLE = "chat_info";

    private static DbHelper helper;

    /**
     * Synchronized so that concurrent first calls create only one helper; the application context
     * is used so the helper never holds an activity.
     */
    private static synchronized SQLiteDatabase getDb(Context context) {
        if (helper == null) {
            helper = new DbHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    /**
     * 记录一条：id 为章节 id，name 为记录的名称，type 为记录的类型（如 download）。同一个 id 只保留最新的一条
     */
    public static void insertChatData(Context context, String id, String name, String type) {
        SQLiteDatabase db = getDb(context);
        ContentValues values = new ContentValues();
        values.put("chat_id", id);
        values.put("name", name);
        values.put("type", type);
        // chat_id is the primary key, so CONFLICT_REPLACE deletes the old row for that id and
        // inserts this one in its place.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 这个章节 id 是否有记录（已下载）
     */
    public static boolean dbReadChatInfo(Context context, String id) {
        SQLiteDatabase db = getDb(context);
        Cursor cursor = db.query(TABLE, new String[]{"chat_id"}, "chat_id = ?", new String[]{id}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            // Closed in finally so the cursor is released even if getCount throws.
            cursor.close();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (chat_id TEXT PRIMARY KEY, name TEXT, type TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
