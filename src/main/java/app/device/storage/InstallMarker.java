package app.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one-time flags (first launch, consent given, release seen) and the values recorded with them.
 */
public class InstallMarker {
    private static final String PREFS_NAME = "install_marker";

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so any context reaches the same prefs file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes in the background, yet a read right after in this process already sees the
        // new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * getFlag and hasMarked read the same store as getBoolean, and only the names differ.
     */
    public static boolean getFlag(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean hasMarked(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static void markInstalled(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void record(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns an empty string when nothing was recorded under the key.
     */
    public static String getString(Context context, String key) {
        // Callers cannot tell an empty recorded value from no value.
        return prefs(context).getString(key, "");
    }
}
