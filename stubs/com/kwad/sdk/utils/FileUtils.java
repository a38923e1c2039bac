// Stand-in for the Kuaishou ad SDK class FileUtils (members from its callers).
package com.kwad.sdk.utils;

public class FileUtils {
    public FileUtils() {
    }
    public static java.util.Map getAll(android.content.Context context, java.lang.String prefsName) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(prefsName);
        return sp == null ? null : sp.getAll();
    }
    public static long getLong(java.lang.String prefsName, java.lang.String key, int defaultValue) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(prefsName);
        return sp == null ? defaultValue : sp.getLong(key, defaultValue);
    }
    public static void putLong(java.lang.String prefsName, java.lang.String key, long value) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(prefsName);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }
    public static java.lang.String readConfigJson(android.content.Context context) { return null; }
    public static void remove(java.lang.String prefsName, java.lang.String key) {
        android.content.SharedPreferences sp = SpUtils.getSharedPreferences(prefsName);
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
