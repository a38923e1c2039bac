/*
 * Reads sets of package names for an ad from the settings store, each stored as one delimited
 * string per setting key and ad position. Several lookups first try a key built from the ad item
 * and fall back to the plain key. The safe-package lookup instead picks its key from the ad's
 * format. When no non-empty value is found, the result is an empty set.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadSetHelper {
    /**
     * The format checks run in a fixed order and the first true one wins. An item that reports
     * more than one format therefore gets the earlier key, and an item matching none gets a last
     * fixed key.
     */
    private static String getTypeKey(AdItem2 item) {
        if (item.isSplash()) {
            return decrypt_string.decrypt(new int[]{16398, 122, 107, 81, 108, 118, 105, 81, 125, 126, 81, 109, 109, 103, 106, 125});
        } else if (item.isBanner()) {
            return decrypt_string.decrypt(new int[]{64909, 249, 232, 210, 239, 245, 234, 210, 232, 245, 210, 238, 238, 228, 233, 254});
        } else if (item.isRewardVideo()) {
            return decrypt_string.decrypt(new int[]{58721, 21, 4, 62, 3, 25, 6, 62, 8, 9, 62, 2, 2, 8, 5, 18});
        } else if (item.isInterstitial()) {
            return decrypt_string.decrypt(new int[]{45588, 96, 113, 75, 118, 108, 115, 75, 125, 114, 75, 119, 119, 125, 112, 103});
        } else if (item.isNativeExpress()) {
            return decrypt_string.decrypt(new int[]{50668, 152, 137, 179, 142, 148, 139, 179, 142, 141, 179, 143, 143, 133, 136, 159});
        } else if (item.isFullScreenVideo()) {
            return decrypt_string.decrypt(new int[]{33073, 69, 84, 110, 83, 73, 86, 110, 67, 71, 110, 82, 82, 88, 85, 66});
        } else if (item.isNativeUnified()) {
            return decrypt_string.decrypt(new int[]{29980, 104, 121, 67, 126, 100, 123, 67, 114, 105, 67, 127, 127, 117, 120, 111});
        }
        return decrypt_string.decrypt(new int[]{55313});
    }

    /**
     * A null or empty stored string gives Collections.emptySet(), which cannot be modified.
     * Otherwise the string is split on a fixed regex separator into a new mutable HashSet, so
     * repeated names collapse. For example, three parts of which two are equal give a set of size
     * two.
     */
    private static Set<String> getSetByKey(AdInfo3 item, String key) {
        Set<String> packagesSet = Collections.emptySet();
        String posId = item.getPosId();
        String packages = ServiceLocator.getInstance().getSettings().getStringOr(key, posId, null);
        if (!TextUtils.isEmpty(packages)) {
            return new HashSet<>(Arrays.asList(packages.split(decrypt_string.decrypt(new int[]{28912, 220}))));
        }
        return packagesSet;
    }

    private static Set<String> getSetByKeyWithFallback(AdInfo3 item, String key) {
        Set<String> packagesSet = Collections.emptySet();
        String posId = item.getPosId();
        // The item-specific key from ConfigReader.buildKey is read first. The plain key is read
        // only when that value is null or empty, so an empty string stored under the specific key
        // does not block the fallback.
        String splitKey = ConfigReader.buildKey(key, item.getAdItem());
        String packages = ServiceLocator.getInstance().getSettings().getStringOr(splitKey, posId, null);
        if (!TextUtils.isEmpty(packages)) {
            packagesSet = new HashSet<>(Arrays.asList(packages.split(decrypt_string.decrypt(new int[]{10451, 255}))));
        } else {
            packages = ServiceLocator.getInstance().getSettings().getStringOr(key, posId, null);
            if (!TextUtils.isEmpty(packages)) {
                packagesSet = new HashSet<>(Arrays.asList(packages.split(decrypt_string.decrypt(new int[]{10451, 255}))));
            }
        }
        return packagesSet;
    }

    public static Set<String> getInstalledPackageSet(AdInfo3 item) {
        return getSetByKey(item, decrypt_string.decrypt(new int[]{57582, 154, 139, 177, 140, 150, 137, 177, 131, 138, 177, 141, 141, 135, 138, 157}));
    }

    public static Set<String> getPackageSet(AdInfo3 item) {
        return getSetByKeyWithFallback(item, decrypt_string.decrypt(new int[]{24052, 135, 159, 147, 144, 151, 150, 152}));
    }

    public static Set<String> getSetForApp(AdInfo3 item) {
        return getSetByKeyWithFallback(item, decrypt_string.decrypt(new int[]{62780, 79, 87, 91, 88, 95, 94, 80, 81}));
    }

    /**
     * This is the only entry point that guards against a null ad. getTypeKey calls methods on the
     * ad item, so getAdItem() must not return null here.
     */
    public static Set<String> getSafePackageSet(AdInfo3 item) {
        if (item == null) {
            return Collections.emptySet();
        }
        return getSetByKey(item, getTypeKey(item.getAdItem()));
    }

    public static Set<String> getBlockedPackageSet(AdInfo3 item) {
        return getSetByKeyWithFallback(item, decrypt_string.decrypt(new int[]{39491, 48, 40, 36, 39, 32, 52, 47}));
    }
}
