// Stand-in for the Pangle SDK's EventDbHelper: the event log stores' database calls, handed on to the SDK's DatabaseManager on the database that the loader context provides.
package com.bytedance.sdk.component.database;

public class EventDbHelper {
    private static DatabaseManager.SafeDatabase db(android.content.Context context) {
        return DatabaseManager.getInstance(context).getSafeDatabase();
    }

    public static String delete(android.content.Context a0, String a1, String a2, String[] a3, com.bytedance.sdk.component.eventlog.api.LoaderContext a4) {
        db(a0).delete(a4, a1, a2, a3);
        return null;
    }

    public static String execSql(android.content.Context a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        db(a0).execSql(a2, a1);
        return null;
    }

    public static void insert(android.content.Context a0, String a1, android.content.ContentValues a2, com.bytedance.sdk.component.eventlog.api.LoaderContext a3) {
        db(a0).insert(a3, a1, null, a2);
    }

    public static void insert(android.content.Context a0, String a1, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a2, com.bytedance.sdk.component.eventlog.api.LoaderContext a3) {
        db(a0).insert(a3, a1, null, a2);
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return db(a0).query(a8, a1, (String[]) a2, (String) a3, (String[]) a4, (String) a5, (String) a6, (String) a7);
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, String[] a2, Object a3, Object a4, Object a5, Object a6, Object a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return db(a0).query(a8, a1, a2, (String) a3, (String[]) a4, (String) a5, (String) a6, (String) a7);
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, String[] a2, Object a3, Object a4, Object a5, Object a6, String a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return db(a0).query(a8, a1, a2, (String) a3, (String[]) a4, (String) a5, (String) a6, a7);
    }

    // Its callers hand it a whole statement (an update or delete of rows by id), which runs as such.
    public static String resolveUri(android.content.Context a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return execSql(a0, a1, a2);
    }

    public static void update(android.content.Context a0, String a1, android.content.ContentValues a2, String a3, String[] a4, com.bytedance.sdk.component.eventlog.api.LoaderContext a5) {
        db(a0).update(a5, a1, a2, a3, a4);
    }
}
