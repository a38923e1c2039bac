// Stand-in for the Pangle ad SDK class ProviderClient (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.u;

public class ProviderClient {
    public ProviderClient() {
    }
    public static void delete(android.content.Context p0, String p1, String p2, String[] p3) {}
    public static void insert(android.content.Context p0, String p1, android.content.ContentValues p2) {}
    public static android.database.Cursor query(android.content.Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, Object p7) { return null; }
    public static android.database.Cursor query(android.content.Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, String p7) { return null; }
    public static android.database.Cursor query(android.content.Context p0, String p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) { return null; }
    public static int update(android.content.Context p0, String p1, android.content.ContentValues p2, String p3, String[] p4) { return 0; }
}
