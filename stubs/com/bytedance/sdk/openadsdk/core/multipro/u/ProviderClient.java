// Stand-in for the Pangle ad SDK class ProviderClient (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.u;

public class ProviderClient {
    public ProviderClient() {
    }
    public static void delete(com.bytedance.sdk.openadsdk.core.cache2.Context p0, String p1, String p2, String[] p3) {}
    public static Object delete(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.Context p0, String p1, String p2, String[] p3) { return null; }
    public static void insert(com.bytedance.sdk.openadsdk.core.cache2.Context p0, String p1, android.content.ContentValues p2) {}
    public static Object insert(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.Context p0, String p1, android.content.ContentValues p2) { return null; }
    public static android.database.Cursor query(com.bytedance.sdk.openadsdk.core.cache2.Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, Object p7) { return null; }
    public static android.database.Cursor query(com.bytedance.sdk.openadsdk.core.cache2.Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, String p7) { return null; }
    public static android.database.Cursor query(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.Context p0, String p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) { return null; }
    public static android.database.Cursor query(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, Object p7) { return null; }
    public static int update(com.bytedance.sdk.openadsdk.core.cache2.Context p0, String p1, android.content.ContentValues p2, String p3, String[] p4) { return 0; }
    public static Object update(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.Context p0, String p1, android.content.ContentValues p2, String p3, String[] p4) { return null; }
}
