// Stand-in for the Kuaishou ad SDK class FileUtils (members from its callers).
package com.kwad.sdk.utils;

public class FileUtils {
    public FileUtils() {
    }
    public static java.util.Map getAll(android.content.Context p0, java.lang.String p1) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(p1);
        return sp == null ? null : sp.getAll();
    }
    public static long getLong(java.lang.String p0, java.lang.String p1, int p2) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(p0);
        return sp == null ? p2 : sp.getLong(p1, p2);
    }
    public static void putLong(java.lang.String p0, java.lang.String p1, long p2) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(p0);
        if (sp != null) {
            sp.edit().putLong(p1, p2).apply();
        }
    }
    public static java.lang.String readConfigJson(android.content.Context p0) { return null; }
    public static void remove(java.lang.String p0, java.lang.String p1) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(p0);
        if (sp != null) {
            sp.edit().remove(p1).apply();
        }
    }
}
