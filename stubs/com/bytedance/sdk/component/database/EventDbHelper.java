// Stand-in for the Pangle SDK's EventDbHelper.
package com.bytedance.sdk.component.database;

public class EventDbHelper {
    public static String delete(android.content.Context a0, String a1, String a2, String[] a3, com.bytedance.sdk.component.eventlog.api.LoaderContext a4) {
        return null;
    }

    public static String execSql(android.content.Context a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return null;
    }

    public static void insert(android.content.Context a0, String a1, android.content.ContentValues a2, com.bytedance.sdk.component.eventlog.api.LoaderContext a3) {
    }

    public static void insert(android.content.Context a0, String a1, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a2, com.bytedance.sdk.component.eventlog.api.LoaderContext a3) {
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return null;
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, String[] a2, Object a3, Object a4, Object a5, Object a6, Object a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return null;
    }

    public static android.database.Cursor query(android.content.Context a0, String a1, String[] a2, Object a3, Object a4, Object a5, Object a6, String a7, com.bytedance.sdk.component.eventlog.api.LoaderContext a8) {
        return null;
    }

    public static String resolveUri(android.content.Context a0, String a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
        return null;
    }

    public static void update(android.content.Context a0, String a1, android.content.ContentValues a2, String a3, String[] a4, com.bytedance.sdk.component.eventlog.api.LoaderContext a5) {
    }
}
