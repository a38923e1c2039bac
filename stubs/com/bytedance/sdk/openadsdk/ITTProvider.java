// Stand-in for the Pangle ad SDK class ITTProvider (members from its callers).
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
    default int delete(android.net.Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) { return 0; }
    default java.lang.String getTableName() { return null; }
    default java.lang.String getType(android.net.Uri uri) { return null; }
    default void init() {}
    default void injectContext(android.content.Context context) {}
    default android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
    default android.database.Cursor query(android.net.Uri uri, java.lang.String[] projection, java.lang.String selection, java.lang.String[] selectionArgs, java.lang.String sortOrder) { return null; }
    default int update(android.net.Uri uri, android.content.ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) { return 0; }
}
