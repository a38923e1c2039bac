/*
 * Static accessors that read splash-ad settings from the shared ConfigReader reached through
 * ServiceLocator, from the per-app LocalConfigStore, or from static fields, and fall back to fixed
 * defaults or clamp values that are out of range. Most getters are plain reads with no state. A
 * few share static fields: setSplashTimeout stores its argument in sPreloadCount, which
 * getFetchTimeout then tests as a flag. cacheSplashTimeout fills sCachedMaxWait, which
 * getMaxWaitMillis falls back to. reportSplashStats calls cacheSplashTimeout first and then writes
 * four values back through one LocalConfigStore editor.
 */
package com.qq.e.comm.plugin.splash;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdParams;
import com.qq.e.comm.plugin.ad.AppInfo;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.splash.load.SplashLoadState;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONObject;

public class SplashConfig {

    /**
     * Current app id as a string, computed once at class load; it is the app key for every
     * LocalConfigStore call here except the one in getTimeoutMillis.
     */
    private static final String sAppId = String.valueOf(AppInfo.CURRENT.getId());
    /**
     * Lower bound for setSplashTimeout, read from config on the first positive call and reused
     * after that; 0 means it has not been loaded yet.
     */
    private static int sCachedTimeout;
    /**
     * Fallback for getMaxWaitMillis when the configured value is above 10000; only
     * cacheSplashTimeout sets it, so until then it is 0 and that case yields 0 ms.
     */
    private static int sCachedMaxWait;
    /**
     * Last value passed to setSplashTimeout, stored before clamping; getFetchTimeout treats any
     * nonzero value as flag bit 2.
     */
    public static int sPreloadCount;

    /**
     * Chooses one of four config keys from the two flags and returns its integer value as a
     * fraction of 100, so 80 gives 0.8. A missing or non-positive value falls back to 0.95 when
     * top is set, otherwise to 0.85 with middle and 0.75 without.
     */
    public static double getRateByType(boolean top, boolean middle) {
        String s;
        if (middle) {
            s = top ? decrypt_string.decrypt(new int[]{16011, 232, 227, 249, 237, 237, 248, 231}) : decrypt_string.decrypt(new int[]{30842, 25, 18, 8, 22});
        } else {
            s = top ? decrypt_string.decrypt(new int[]{60016, 19, 24, 2, 22, 22, 3}) : decrypt_string.decrypt(new int[]{35399, 36, 47, 53});
        }
        ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        int value = config.getInt(s, 0);
        if (value > 0) {
            return value / 100d;
        }
        if (top) {
            return 0.95d;
        }
        return middle ? 0.85d : 0.75d;
    }

    /**
     * Returns 0 for a null ad or one already preloaded. Otherwise returns the per-placement value,
     * default 3, kept within 0..4; anything outside that range maps to 3, so 7 gives 3.
     */
    public static int getPriority(AdInfo3 data) {
        if (data == null || data.isPreloaded()) {
            return 0;
        }
        ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        String posId = data.getPosId();
        int value = config.getIntForPos(decrypt_string.decrypt(new int[]{53769, 122, 121, 101, 104, 122, 97, 90, 98, 96, 121, 89, 102, 122}), posId, 3);
        if (value < 0 || value > 4) {
            return 3;
        }
        return value;
    }

    /**
     * info must not be null. A per-placement local value in seconds is read with the ad's
     * settings, and any result other than the default 5 is multiplied by 1000, so 3 gives 3000 ms.
     * A result of exactly 5, whether stored or defaulted, falls through to the shared config
     * value, which is already in milliseconds and defaults to 5000.
     */
    public static int getTimeoutMillis(AdInfo3 info) {
        String s = info.getPosId();
        AdSettings2 settings = info.getAdSettings();
        int value = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{51770, 73, 74, 86, 101, 95, 66, 74, 78, 83, 87, 95, 101, 95, 66, 74}), s, 5, settings);
        if (value != 5) {
            return value * 1000;
        }
        ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        int timeout = config.getIntForPos(decrypt_string.decrypt(new int[]{6245, 22, 21, 9, 58, 0, 29, 21, 17, 12, 8, 0}), s, 5000);
        return timeout;
    }

    public static int getCacheExpireSeconds(String s) {
        // Per-placement cache lifetime in seconds; the default 7200 is two hours.
        return ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{9153, 177, 168, 178}), s, 2 * 60 * 60);
    }

    /**
     * Reads a local string for this app and placement, splits it on a separator and parses the
     * first two parts as a mask and a timeout. A parse or index error is logged and leaves the
     * unparsed values at -1, so the shared config value (default 3000) is used instead.
     */
    public static int getFetchTimeout(boolean slave, String s) {
        int mask = -1;
        int timeout = -1;
        String value = LocalConfigStore.getString(decrypt_string.decrypt(new int[]{1708, 223, 195, 202, 216, 207}), sAppId, s, decrypt_string.decrypt(new int[]{45629}));
        if (!TextUtils.isEmpty(value)) {
            String s2 = decrypt_string.decrypt(new int[]{23193, 181});
            try {
                String[] split = value.split(s2);
                mask = Integer.parseInt(split[0]);
                timeout = Integer.parseInt(split[1]);
            } catch (Exception ex) {
                Logger2.error(ex.getMessage(), ex);
            }
        }
        // The stored timeout applies only when none of the current flags is set in the mask
        if (timeout > 0 && mask >= 0 && ((slave ? 1 : 0) + (sPreloadCount != 0 ? 2 : 0) & mask) == 0) {
            // Since + binds tighter than &, the flag sum is masked. Example: slave with
            // sPreloadCount 0 gives flags 1; mask 2 gives 1 & 2 = 0, so the stored timeout wins,
            // while mask 1 or 3 falls through to the config.
            return timeout;
        }
        return ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{17797, 246, 245, 233, 218, 233, 241, 236, 232, 224}), s, 3000);
    }

    /**
     * Records n in sPreloadCount first. For a positive n, clamps it to [sCachedTimeout, 5000] and
     * writes it into the shared config; n <= 0 only logs and writes nothing. With a bound of 1500,
     * n 800 becomes 1500 and n 9000 becomes 5000, each with a warning.
     */
    public static void setSplashTimeout(int n) {
        sPreloadCount = n;
        Object[] objects;
        if (n <= 0) {
            objects = new Object[]{};
            Logger2.debug(decrypt_string.decrypt(new int[]{16209, 90193, 90910, 111316, 88743, 88743, 109102, 90787, 111855, 94571, 106889, 111861, 94061}), objects);
            return;
        }

        final ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        // The lower bound is read once; a configured value outside 1..5000 falls back to 1500, so
        // the bound never exceeds the upper clamp.
        if (sCachedTimeout <= 0) {
            int cachedTimeout = config.getInt(decrypt_string.decrypt(new int[]{53483, 152, 155, 135, 180, 135, 159, 130, 134, 142, 180, 134, 130, 133}), 1500);
            Object o;
            if (cachedTimeout <= 5000 && cachedTimeout > 0) {
                o = cachedTimeout;
            } else {
                o = 1500;
            }
            sCachedTimeout = (int) o;
        }
        final int minTimeout = sCachedTimeout;
        final String s = decrypt_string.decrypt(new int[]{9987, 96259, 97100, 109190, 82677, 82677, 111228, 95445, 96063, 107520, 94711, 92473, 88});

        if (n < minTimeout) {
            GDTLogger.w(s + sCachedTimeout + decrypt_string.decrypt(new int[]{50376, 228, 232, 253, 248, 248, 248, 149, 80836, 104762, 104654, 84301, 106814, 106814, 86455, 85878, 101106}) + sCachedTimeout + decrypt_string.decrypt(new int[]{21816, 85, 75, 91450}), null);
            n = minTimeout;
        } else if (n > 5000) {
            GDTLogger.w(s + sCachedTimeout + decrypt_string.decrypt(new int[]{64956, 144, 156, 137, 140, 140, 140, 225, 66224, 106574, 106938, 94265, 104522, 104522, 92355, 95746, 111494, 137, 140, 140, 140, 209, 207, 118206}), null);
            n = 5000;
        }

        final Integer boxed = n;
        config.putValue(decrypt_string.decrypt(new int[]{62751, 108, 111, 115, 64, 115, 107, 118, 114, 122}), boxed);
    }

    /**
     * Enabled only when the value equals 1; the default 1 keeps splash on when nothing is
     * configured.
     */
    public static boolean isSplashEnabled() {
        return ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{7544, 11, 27, 11, 22, 12}), 1) == 1;
    }

    public static boolean isSameAppId(AdParams params) {
        return params != null && params.getAppId() == AppInfo.CURRENT.getId();
    }

    public static int getLocalInt(String posId) {
        return LocalConfigStore.getIntWithExtra(decrypt_string.decrypt(new int[]{7019, 24, 27, 24, 8}), sAppId, posId, 0, null);
    }

    /**
     * Off unless the config value is exactly 1; the default is 0.
     */
    public static boolean isPreloadEnabled() {
        return ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{47982, 29, 30, 2, 15, 29, 6, 34, 1, 15, 10, 11, 10, 43, 0, 31, 27, 11, 27, 11, 38, 11, 15, 10}), 0) == 1;
    }

    public static boolean isNeedDownload(AdInfo3 data) {
        // True only for a non-null ad that is not yet preloaded and whose placement retry limit is
        // nonzero; the limit defaults to 0, so download stays off unless it is configured.
        return data != null && !data.isPreloaded() && getRetryLimit(data.getPosId()) != 0;
    }

    public static boolean shouldShowAd(AdInfo3 info) {
        // Requires an ad with JSON and a placement value of exactly 1, default 0.
        if (info == null || info.getJson() == null) {
            return false;
        }
        int n = ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{26803, 192, 192, 222, 218}), info.getPosId(), 0);
        return n == 1;
    }

    private static int getRetryLimit(String s) {
        ConfigReader config = ServiceLocator.getInstance().getConfigReader();
        return config.getIntForPos(decrypt_string.decrypt(new int[]{22244, 151, 148, 136, 133, 151, 140, 183, 143, 141, 148, 183, 140, 139, 147, 160, 129, 136, 133, 157}), s, 0);
    }

    /**
     * Ignores null. Otherwise it first refreshes sCachedMaxWait through cacheSplashTimeout, then
     * writes three ints as 0 and one string for this app and the ad through a single editor,
     * committed together by apply().
     */
    public static void reportSplashStats(AdInfo3 info) {
        if (info == null) {
            return;
        }
        cacheSplashTimeout(info);
        LocalConfigStore.edit()
                .putInt(info, sAppId, decrypt_string.decrypt(new int[]{35176, 27, 24, 27, 11}), 0)
                .putInt(info, sAppId, decrypt_string.decrypt(new int[]{31381, 230, 249, 243, 224, 229}), 0)
                .putString(info, sAppId, decrypt_string.decrypt(new int[]{36715, 24, 4, 13, 31, 8}), decrypt_string.decrypt(new int[]{39043}))
                .putInt(info, sAppId, decrypt_string.decrypt(new int[]{64623, 28, 28, 4, 31, 7, 10}), 0)
                .apply();
    }

    public static boolean isSplashDisabled() {
        int mask = -1;
        // True only when the value equals -1, which is also the default, so an unset key reads as
        // disabled.
        return ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{62002, 65, 89, 65, 92, 87, 86}), mask) == mask;
    }

    /**
     * The per-placement value is in units of 100 ms; the default 5 gives 500 ms and 20 gives 2000.
     * A value above 10000 is replaced by sCachedMaxWait, and -1 or less returns -1.
     */
    public static int getMaxWaitMillis(String s) {
        int value = ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{51299, 16, 19, 15, 60, 15, 19, 23, 10, 14, 6}), s, 5);
        if (value > 10000) {
            value = sCachedMaxWait;
        }
        return value <= -1 ? -1 : value * 100;
    }

    /**
     * Reads a per-placement value, default 5. Only a value above 10000 is passed as a string to
     * ConfigHolder.resolveInt, with the ad's settings and default 5, and the result is stored in
     * sCachedMaxWait; smaller values leave the cache unchanged.
     */
    public static void cacheSplashTimeout(AdInfo3 info) {
        ConfigReader cfg = ServiceLocator.getInstance().getConfigReader();
        String posId = info.getPosId();
        int value = cfg.getIntForPos(decrypt_string.decrypt(new int[]{2159, 28, 31, 3, 48, 3, 31, 27, 6, 2, 10}), posId, 5);
        if (value > 10000) {
            sCachedMaxWait = ConfigHolder.getInstance().resolveInt(info.getAdSettings(), String.valueOf(value), 5);
        }
    }

    public static boolean isCacheFirst() {
        // On unless the value differs from 1; the default is 1. SplashResourceLoader checks it
        // before hashing a preloaded video.
        return ServiceLocator.getInstance().getConfigReader().getInt(
                decrypt_string.decrypt(new int[]{51162, 169, 170, 182, 187, 169, 178, 140, 179, 190, 191, 181, 151, 190, 239, 153, 178, 191, 185, 177}),
                1) == 1;
    }

    public static boolean isTimeoutAllowed(String s) {
        // Local per-app, per-placement flag; true only for 1, default 0.
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{33522, 129, 129, 153, 130, 154, 151}), sAppId, s, 0) == 1;
    }

    public static boolean isFastLoad(String s) {
        return ServiceLocator.getInstance().getConfigReader()
                .getIntForPos(decrypt_string.decrypt(new int[]{24967, 227, 226, 226, 247, 203, 238, 233, 236, 216, 228, 232, 233, 225, 238, 245, 234}), s, 0) == 1;
    }

    public static boolean isLogoEnabled(String s) {
        return LocalConfigStore.getIntWithExtra(decrypt_string.decrypt(new int[]{2525, 174, 177, 187, 168, 173}), sAppId, s, 0, null) == 1;
    }

    /**
     * 0 while the splash has no load state.
     */
    public static int getLoadStateCode(SplashLoadState state) {
        return state == null ? 0 : state.getCode();
    }

    /** Seconds between two accepted visits of a placement; no setting key for it is named here. */
    public static int sClickGapSeconds;
    /** The placement value that load reports carry; no setting key for it is named here. */
    public static int sPosConfig;

    public static int getClickGapSeconds(String posId) {
        // posId is not used: every placement gets the same static value.
        return sClickGapSeconds;
    }

    public static int getPosConfig(String posId) {
        // posId is not used here either; this returns the single static value.
        return sPosConfig;
    }

    /** Extra splash info a preload request carries; no setting key for it is named here. */
    public static JSONObject sExtraInfo;

    public static JSONObject getExtraInfo() {
        return sExtraInfo;
    }
}
