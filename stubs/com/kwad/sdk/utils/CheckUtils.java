// Stand-in for the Kuaishou ad SDK class CheckUtils (members from its callers).
package com.kwad.sdk.utils;

public class CheckUtils {
    public CheckUtils() {
    }
    public static void checkAllNotNull(java.lang.String url, com.kwad.sdk.core.videocache.CacheItem item) {}
    public static void checkNotEmpty(java.lang.String text) {}
    public static void checkNotNull(android.content.Context context) {}
    public static void checkNotNull(android.database.sqlite.SQLiteDatabase database) {}
    public static void checkNotNull(com.kwad.components.offline.api.tk.IOfflineCompoTachikomaContext context) {}
}
