// Stand-in for the Kuaishou ad SDK class StorageUtils (members from its callers).
package com.kwad.sdk.utils;

public class StorageUtils {
    public StorageUtils() {
    }
    public static java.lang.String getCacheDirPath(android.content.Context context) { return null; }
    public static java.lang.Object getDiskCacheDir(android.content.Context context) { return null; }
}
