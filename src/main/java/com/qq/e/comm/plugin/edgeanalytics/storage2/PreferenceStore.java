/*
 * Static wrapper over one private SharedPreferences file, obtained through the ServiceLocator
 * context. Each read looks the file up again. Each write opens a fresh editor and commits it with
 * apply(), which makes the change visible to later reads in the process at once while the disk
 * write happens in the background.
 */
package com.qq.e.comm.plugin.edgeanalytics.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class PreferenceStore {
    /**
     * Looks up the private preferences file by name on every call.
     */
    private static SharedPreferences getPrefs() {
        Context context = ServiceLocator.getInstance().getContext();
        int[] ints = new int[18];
        ints[0] = 4710;
        ints[1] = 5;
        ints[2] = 9;
        ints[3] = 11;
        ints[4] = 72;
        ints[5] = 23;
        ints[6] = 23;
        ints[7] = 72;
        ints[8] = 3;
        ints[9] = 72;
        ints[10] = 3;
        ints[11] = 7;
        ints[12] = 5;
        ints[13] = 9;
        ints[14] = 8;
        ints[15] = 0;
        ints[16] = 15;
        ints[17] = 1;
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(decrypt_string.decrypt(ints), Context.MODE_PRIVATE);
    }

    /**
     * Editors are single-use here: each put or remove gets its own editor and its own apply().
     */
    private static SharedPreferences.Editor editor() {
        return getPrefs().edit();
    }

    /**
     * Removes every key in this one file only.
     */
    public static void clear() {
        editor().clear().apply();
    }

    /**
     * Returns j when the key is absent; SharedPreferences throws ClassCastException if the key
     * holds a value of another type.
     */
    public static long getLong(String str, long j) {
        return getPrefs().getLong(str, j);
    }

    public static void putLong(String str, long j) {
        editor().putLong(str, j).apply();
    }

    public static boolean getBoolean(String str, boolean z) {
        return getPrefs().getBoolean(str, z);
    }

    public static void putBoolean(String str, boolean z) {
        editor().putBoolean(str, z).apply();
    }

    public static String getString(String str, String str2) {
        return getPrefs().getString(str, str2);
    }

    public static void putString(String str, String str2) {
        editor().putString(str, str2).apply();
    }

    /**
     * The contains check avoids opening an editor and applying when the key is absent.
     */
    public static void remove(String str) {
        if (getPrefs().contains(str)) {
            editor().remove(str).apply();
        }
    }
}
