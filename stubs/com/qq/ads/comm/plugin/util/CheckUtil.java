// Stand-in for the GDT SDK's switch checks (a named switch read from the SDK settings).
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.util.Pair;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

public class CheckUtil {

    /**
     * A switch is on when the settings hold 1 under its key; before the SDK starts every switch is
     * off.
     */
    public static boolean isEnabled(String key) {
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        return settings != null && settings.getInt(key, 0) == 1;
    }

    /**
     * The host app restricts no device field here.
     */
    public static boolean isRestricted(String field) {
        return false;
    }

    /**
     * No environment check runs here: no device counts as suspicious.
     */
    public static boolean isSuspiciousEnvironment(Context context) {
        return false;
    }

    /**
     * Free bytes on the storage that holds the SDK's cache folder.
     */
    public static long getAvailableExternalSize() {
        return FileUtil.getStorageCacheDir().getUsableSpace();
    }

    /**
     * Width and height of the screen in pixels, from the SDK's application context.
     */
    public static Pair<Integer, Integer> getScreenSize() {
        Context context = ServiceLocator.getInstance().getAppContext();
        return new Pair<Integer, Integer>(DensityUtil2.getScreenWidth(context), DensityUtil2.getScreenHeight(context));
    }

    /**
     * Total bytes of the internal data storage.
     */
    public static long getTotalSize() {
        android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }
}
