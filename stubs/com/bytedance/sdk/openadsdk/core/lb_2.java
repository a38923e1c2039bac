// Stand-in for the Pangle ad SDK class lb_2 (members from its callers): the SDK's local database behind the multi-process provider, which holds the event log's tables.
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class lb_2 {
    private static volatile lb_2 instance;
    private final Db db;

    public lb_2() {
        this.db = null;
    }
    private lb_2(Context context) {
        this.db = new Db(context);
    }
    public static lb_2 u(android.content.Context context) {
        if (instance == null) {
            synchronized (lb_2.class) {
                if (instance == null) {
                    instance = new lb_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }
    public Db u() { return db; }

    public static class Db extends SQLiteOpenHelper {
        Db(Context context) {
            super(context, "ad_sdk.db", null, 1);
        }
        // The event log's tables, each from its store's own schema, and the component's report table.
        @Override
        public void onCreate(SQLiteDatabase database) {
            com.bytedance.sdk.openadsdk.core.request.DatabaseProvider tables = com.bytedance.sdk.openadsdk.core.request.DatabaseProvider.INSTANCE;
            database.execSQL(com.bytedance.sdk.component.cache.store.DefaultCacheStore.buildStatement(tables.getEventTable()));
            database.execSQL(com.bytedance.sdk.component.cache.store.EventReportUploader.buildExtendedStatement(tables.getRetryTable()));
            database.execSQL(com.bytedance.sdk.component.cache.store.TriggerSqlProvider.buildTableSql(tables.getStatsTable()));
            database.execSQL(com.bytedance.sdk.component.cache.store.AdEventUploader.buildAdExtendedStatement(tables.getTrackTable()));
            database.execSQL(com.bytedance.sdk.component.report.SqliteStorage.createTableSql());
        }
        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
        public int delete(String table, String selection, String[] args) { return getWritableDatabase().delete(table, selection, args); }
        public long insert(String table, String nullColumnHack, ContentValues values) { return getWritableDatabase().insert(table, nullColumnHack, values); }
        public Cursor query(String table, String[] projection, String selection, String[] args, String groupBy, String having, String orderBy) {
            return getReadableDatabase().query(table, projection, selection, args, groupBy, having, orderBy);
        }
        public int update(String table, ContentValues values, String selection, String[] args) { return getWritableDatabase().update(table, values, selection, args); }
        public void u(String sql) { getWritableDatabase().execSQL(sql); }
        public void z() { getWritableDatabase().beginTransaction(); }
        public void it() { getWritableDatabase().setTransactionSuccessful(); }
        public void ci() { getWritableDatabase().endTransaction(); }
    }
}
