// Stand-in for the Pangle SDK's EventDbHelper: the event log stores' database calls, handed on to the SDK's DatabaseManager on the database that the loader context provides.
package com.bytedance.sdk.component.database;

public class EventDbHelper {
    private static DatabaseManager.SafeDatabase db(android.content.Context context) {
        return DatabaseManager.getInstance(context).getSafeDatabase();
    }

    public static String delete(android.content.Context context, String table, String whereClause, String[] whereArgs, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        db(context).delete(loaderContext, table, whereClause, whereArgs);
        return null;
    }

    public static String execSql(android.content.Context context, String sql, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        db(context).execSql(loaderContext, sql);
        return null;
    }

    public static void insert(android.content.Context context, String table, android.content.ContentValues values, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        db(context).insert(loaderContext, table, null, values);
    }

    public static void insert(android.content.Context context, String table, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> entries, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        db(context).insert(loaderContext, table, null, entries);
    }

    public static android.database.Cursor query(android.content.Context context, String table, Object columns, Object selection, Object selectionArgs, Object groupBy, Object having, Object orderBy, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        return db(context).query(loaderContext, table, (String[]) columns, (String) selection, (String[]) selectionArgs, (String) groupBy, (String) having, (String) orderBy);
    }

    public static android.database.Cursor query(android.content.Context context, String table, String[] columns, Object selection, Object selectionArgs, Object groupBy, Object having, Object orderBy, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        return db(context).query(loaderContext, table, columns, (String) selection, (String[]) selectionArgs, (String) groupBy, (String) having, (String) orderBy);
    }

    public static android.database.Cursor query(android.content.Context context, String table, String[] columns, Object selection, Object selectionArgs, Object groupBy, Object having, String orderBy, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        return db(context).query(loaderContext, table, columns, (String) selection, (String[]) selectionArgs, (String) groupBy, (String) having, orderBy);
    }

    // Its callers hand it a whole statement (an update or delete of rows by id), which runs as such.
    public static String resolveUri(android.content.Context context, String sql, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        return execSql(context, sql, loaderContext);
    }

    public static void update(android.content.Context context, String table, android.content.ContentValues values, String whereClause, String[] whereArgs, com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        db(context).update(loaderContext, table, values, whereClause, whereArgs);
    }
}
