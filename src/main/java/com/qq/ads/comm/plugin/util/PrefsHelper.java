/*
 * Wraps a single SharedPreferences file, obtained on first use from the ServiceLocator context and
 * cached in a static field, with typed read and write helpers. Reads return the supplied default
 * when the key is absent. Each write uses a fresh editor and apply(), so the in-memory value
 * changes at once and the disk write happens in the background.
 */
package com.qq.ads.comm.plugin.util;

import android.content.SharedPreferences;

import com.common.decrypt_string;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class PrefsHelper {
  private static SharedPreferences sharedPrefs;

  public static int getIntPref(String key, int defaultValue) {
    return prefs().getInt(key, defaultValue);
  }

  public static long getLongPref(String key, long defaultValue) {
    return prefs().getLong(key, defaultValue);
  }

  public static String getStringPref(String key, String defaultValue) {
    return prefs().getString(key, defaultValue);
  }

  public static boolean getBooleanPref(String key, boolean defaultValue) {
    return prefs().getBoolean(key, defaultValue);
  }

  private static SharedPreferences prefs() {
    if (sharedPrefs == null) {
      // Mode 0 is Context.MODE_PRIVATE. The ServiceLocator context must be available before the
      // first read or write.
      sharedPrefs = ServiceLocator.getInstance().getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{33353, 42, 38, 36, 103, 56, 56, 103, 44, 103, 58, 45, 34, 42, 38, 39, 47, 32, 46}), 0);
    }
    return sharedPrefs;
  }

  private static SharedPreferences.Editor editor() {
    return prefs().edit();
  }

  public static void putStringPref(String key, String value) {
    editor().putString(key, value).apply();
  }

  public static void putLongPref(String key, long defaultValue) {
    editor().putLong(key, defaultValue).apply();
  }

  public static void putBooleanPref(String key, boolean defaultValue) {
    editor().putBoolean(key, defaultValue).apply();
  }

  public static void putIntPref(String key, int defaultValue) {
    editor().putInt(key, defaultValue).apply();
  }

  public static void removePref(String key) {
    editor().remove(key).apply();
  }
}
