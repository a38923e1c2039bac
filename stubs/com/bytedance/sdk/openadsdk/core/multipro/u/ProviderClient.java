// Stand-in for the Pangle ad SDK class ProviderClient (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.u;

public class ProviderClient {
    public ProviderClient() {
    }
    public static void delete(android.content.Context context, String table, String where, String[] selectionArgs) {}
    public static void insert(android.content.Context context, String table, android.content.ContentValues contentValues) {}
    public static android.database.Cursor query(android.content.Context context, String table, Object columns, String selection, String[] selectionArgs, Object groupBy, Object having, Object orderBy) { return null; }
    public static android.database.Cursor query(android.content.Context context, String table, Object columns, String selection, String[] selectionArgs, Object groupBy, Object having, String orderBy) { return null; }
    public static android.database.Cursor query(android.content.Context context, String table, Object columns, Object selection, Object selectionArgs, Object groupBy, Object having, Object orderBy) { return null; }
    public static int update(android.content.Context context, String type, android.content.ContentValues contentValues, String where, String[] selectionArgs) { return 0; }
}
