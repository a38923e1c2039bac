/*
 * Keeps one lazily created AdInfoCache for the process, sized from a two-number setting, with
 * reporting switched by another setting. start creates and starts it only while a flag setting is
 * nonzero. stop stops and drops it, so the next start builds a new cache and reads the settings
 * again.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;

public class ConfigManager {
    private static final String TAG = "i";

    private static volatile AdInfoCache instance;

    private static AdInfoCache getInstance() {
        if (instance == null) {
            synchronized (AdInfoCache.class) {
                if (instance == null) {
                    AdInfoCache infoCache = new AdInfoCache();
                    Pair<Integer, Integer> sizeConfig = readSizeConfig();
                    // Configured fully before being stored in the volatile field, so a thread
                    // passing the unlocked null check never sees a half-set cache.
                    infoCache.configure(sizeConfig.first, sizeConfig.second).setReportEnabled(isSwitchOn());
                    instance = infoCache;
                }
            }
        }
        return instance;
    }

    private static Pair<Integer, Integer> readSizeConfig() {
        String cfg = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{2208, 197, 205, 212, 196}), decrypt_string.decrypt(new int[]{21087, 104, 111, 111, 115, 110, 111, 111}));
        String sep = decrypt_string.decrypt(new int[]{43157, 185});
        try {
            // String.split treats the separator as a regular expression. A missing second part or
            // a non-number throws, and the values fall back to 700 and 100.
            String[] arr = cfg.split(sep);
            return new Pair<>(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
        } catch (Exception e) {
            return new Pair<>(700, 100);
        }
    }

    /**
     * The three flags read differently: isSwitchOn needs exactly 1, isFlagSet accepts any nonzero
     * value, and isEnabled defaults to 1. A setting of 2 therefore passes isFlagSet but fails
     * isSwitchOn.
     */
    private static boolean isSwitchOn() {
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{32945, 212, 220, 197, 194}), 0) == 1;
    }

    private static boolean isFlagSet() {
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{14268, 217, 209, 200, 207}), 0) != 0;
    }

    public static boolean isEnabled() {
        return ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{1318, 64, 86, 85, 121, 67, 72, 71, 68, 74, 67}), 1) == 1;
    }

    public static void start() {
        if (isFlagSet()) {
            getInstance().start();
        } else {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{53055, 76, 75, 94, 77, 75, 122, 73, 86, 83, 114, 90, 75, 87, 80, 91, 114, 80, 81, 86, 75, 80, 77, 5, 31, 89, 94, 86, 83, 90, 91}));
        }
    }

    public static void stop() {
        if (instance != null) {
            synchronized (AdInfoCache.class) {
                if (instance != null) {
                    instance.stop();
                    instance = null;
                }
            }
        }
    }
}
