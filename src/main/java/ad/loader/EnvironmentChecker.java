package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small checks of the device and app state used by the ad code, and the date formats of its
 * daily counters.
 */
public final class EnvironmentChecker {
    private static final String PREFS = "uniad_env";
    private static final String KEY_CONFIG_SET = "config_set";
    /**
     * Volatile so a value saved on one thread is seen by readers on others. It stays false until
     * loadConfigSet or saveBooleanPref runs.
     */
    private static volatile boolean configSet = false;

    private EnvironmentChecker() {
    }

    /** Day key of the daily counters, e.g. 2026-12-13. */
    public static String formatNow() {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII, so day keys match in every device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String formatDate(long timeMillis) {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isDebuggable(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True on an emulator. */
    public static boolean isVirtualHardware() {
        // String.valueOf covers a null Build field. Lowercasing in Locale.US keeps locale-specific
        // case rules from changing the letters compared.
        String hardware = String.valueOf(Build.HARDWARE).toLowerCase(Locale.US);
        String fingerprint = String.valueOf(Build.FINGERPRINT).toLowerCase(Locale.US);
        return hardware.contains("goldfish") || hardware.contains("ranchu")
                || fingerprint.startsWith("generic") || fingerprint.contains("emulator");
    }

    /** Stores the flag that the reporting service receives from the server. */
    public static void saveBooleanPref(Context context, boolean value) {
        // The memory copy is set first, so isConfigSetTrue answers at once; apply writes the file
        // in the background.
        configSet = value;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_CONFIG_SET, value).apply();
    }

    public static boolean isConfigSetTrue() {
        return configSet;
    }

    /** Loads the stored flag at start, before the service has answered again. */
    public static void loadConfigSet(Context context) {
        // false when nothing has been stored yet.
        configSet = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONFIG_SET, false);
    }

    /** A full-screen layer over the activity's content, used as an ad container. */
    public static ViewGroup createFullLayout(Activity activity) {
        FrameLayout layout = new FrameLayout(activity);
        // Each call adds another layer that stays over the content until it is removed.
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
