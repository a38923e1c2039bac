/*
 * Reads per-ad-type numeric settings that pace reporting, cap exposures and requests, and sample
 * playback counts. Keys come from buildKey, which appends a separator and the ad item's key to a
 * base name, so each ad type can hold its own value. getIntConfig tries that specific key in the
 * SDK config before the plain base key. The exposure and sampling values come from
 * LocalConfigStore instead. A single lazily created Random is shared by pickCount.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.pref.LocalConfigStore;

import java.util.Random;

public class AdStrategy {
    /**
     * Created on the first sampling call, without synchronization.
     */
    private static Random random;

    public static int getReportInterval(AdInfo3 adInfo) {
        return getIntConfig(adInfo,
                decrypt_string.decrypt(new int[]{21998, 138, 130, 141, 154, 138}), 8);
    }

    public static int getExposureLimit(AdInfo3 adInfo) {
        return LocalConfigStore.getInt(
                buildKey(
                        adInfo,
                        decrypt_string.decrypt(new int[]{65238, 165, 189, 165, 181, 183, 181, 181, 162})
                ),
                adInfo.getPosId(), 0, adInfo.getAdSettings());
    }

    public static int getRequestLimit(AdInfo3 adInfo) {
        return getIntConfig(adInfo,
                decrypt_string.decrypt(new int[]{28110, 170, 162, 173, 186, 171}), 0);
    }

    public static int pickCount(AdInfo3 adInfo, AdExtras adExtras) {
        String key = buildKey(adInfo,
                decrypt_string.decrypt(new int[]{61094, 213, 205, 213, 197, 214, 212, 197}));
        int percent = LocalConfigStore.getInt(
                key,
                adInfo.getPosId(), 0, adInfo.getAdSettings());
        // With a positive percent the call is sampled: for percent 30, nextInt(100) yields 0..99,
        // and the 69 draws from 31 to 99 return 0. Otherwise it returns the play count, or 1 when
        // the count is not positive or adExtras is null. Any percent of 100 or more always passes.
        // With no positive percent it returns the play count when that is 0 or more, and -1
        // otherwise or when adExtras is null.
        if (percent > 0) {
            if (random == null) {
                random = new Random();
            }
            // Sampling: skip when the random draw exceeds the configured percentage.
            if (percent < 100 && random.nextInt(100) > percent) {
                return 0;
            }
            if (adExtras == null) {
                return 1;
            }
            int count = adExtras.getPlayCount();
            return count > 0 ? count : 1;
        } else if (adExtras == null) {
            return -1;
        } else {
            int count = adExtras.getPlayCount();
            return count >= 0 ? count : -1;
        }
    }

    private static int getIntConfig(AdInfo3 adInfo, String key, int defaultValue) {
        String builtKey = buildKey(adInfo, key);
        // -1 acts as the not-set marker, so a configured 0 on the specific key still wins, while a
        // negative stored value falls through to the base key.
        int value = ServiceLocator.getInstance().getSdkConfig().getIntWithDefault(builtKey,
                adInfo.getPosId(), -1);
        if (value >= 0) {
            return value;
        }
        return ServiceLocator.getInstance().getSdkConfig().getIntWithDefault(key,
                adInfo.getPosId(), defaultValue);
    }

    private static String buildKey(AdInfo3 adInfo, String key) {
        // getAdItem() must be non-null; the result is the base key, then a separator, then the
        // item key.
        return key + decrypt_string.decrypt(
                new int[]{19608, 199}) + adInfo.getAdItem().getKey();
    }
}
