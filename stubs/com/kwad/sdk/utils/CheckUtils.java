// Stand-in for the Kuaishou ad SDK class CheckUtils (members from its callers).
package com.kwad.sdk.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkAllNotNull(java.lang.String p0, com.kwad.sdk.core.videocache.CacheItem p1) {}
    public static void checkNotEmpty(java.lang.String p0) {}
    public static void checkNotNull(android.content.Context p0) {}
    public static void checkNotNull(android.database.sqlite.SQLiteDatabase p0) {}
    public static void checkNotNull(com.kwad.components.offline.api.tk.IOfflineCompoTachikomaContext p0) {}
}
