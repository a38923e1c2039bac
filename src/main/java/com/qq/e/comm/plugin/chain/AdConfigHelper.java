/*
 * Answers per-ad policy questions for the load chain. It reads values from the settings object
 * behind ServiceLocator, from ConfigHolder and from LocalConfigStore counters. The ad-limit and
 * threshold integers are cached in static fields after the first positive read, and the blocked-id
 * set is built on first use; nothing here is synchronized, so concurrent first calls may each read
 * settings. The availability checks combine the ad's show flag, an optional skip check and
 * isApkAllowed, which consults a position-scoped setting only when AdTypeChecker reports the app
 * id active.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.pref.LocalConfigStore;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdConfigHelper {
    /**
     * Built lazily by isBlockedId from one delimited settings string and not refreshed afterwards.
     */
    private static Set<String> blockedAppIds;

    // 缓存广告限制次数和广告频控阈值
    private static int cachedAdLimit;
    private static int cachedThreshold;

    /**
     * 获取广告流程中的广告限制次数
     */
    public static int getAdLimit() {
        // Zero or negative means not loaded yet, so the settings read repeats on every call until
        // a positive value has been cached.
        if (AdConfigHelper.cachedAdLimit <= 0) {
            AdConfigHelper.cachedAdLimit = ServiceLocator.getInstance().getSettings()
                    .getInt(decrypt_string.decrypt(new int[]{62255, 76, 93, 91, 64}), 8);

            // A value above 10000 is not used as the limit itself; it becomes a string key into
            // ConfigHolder with default 8, e.g. a setting of 10005 reads key "10005".
            if (AdConfigHelper.cachedAdLimit > 10000) {
                AdConfigHelper.cachedAdLimit = ConfigHolder.getInstance()
                        .getInt(String.valueOf(AdConfigHelper.cachedAdLimit), 8);
            }
        }


        return AdConfigHelper.cachedAdLimit;
    }

    /**
     * Reads a key made of the prefix, a fixed separator and the ad item's type, scoped by position
     * id, and accepts it only when strictly greater than defaultValue; otherwise the plain prefix
     * key is read. With default 0, a type-specific value of 0 or below falls back to the generic
     * key.
     */
    private static int getConfigValue(AdInfo3 ad, String prefix, int defaultValue) {
        String configKey = prefix + decrypt_string.decrypt(new int[]{38324, 235}) + ad.getAdItem().type;
        int result = ServiceLocator.getInstance().getSettings()
                .getPosInt(configKey, ad.getPosId(), defaultValue);
        if (result > defaultValue) {
            return result;
        }
        return ServiceLocator.getInstance().getSettings()
                .getPosInt(prefix, ad.getPosId(), defaultValue);
    }

    public static boolean isBlockedId(int adAppId) {
        if (AdConfigHelper.blockedAppIds == null) {
            // The split pieces are copied into a HashSet so lookups are hashed; ids are matched as
            // decimal strings.
            AdConfigHelper.blockedAppIds = new HashSet<String>(Arrays.asList(ServiceLocator.getInstance().getSettings()
                    .getString(decrypt_string.decrypt(new int[]{6465, 34, 53, 32, 30, 34, 40, 37, 50, 54}), decrypt_string.decrypt(new int[]{26457, 104, 105, 105, 97, 117, 107, 105, 105, 97})).split(decrypt_string.decrypt(new int[]{656, 188}))));
        }
        return AdConfigHelper.blockedAppIds.contains(String.valueOf(adAppId));
    }

    /**
     * 检查广告是否需要跳过
     */
    public static boolean isSkipAd(final AdInfo3 ad) {
        // A force-enabled ad item counts as skippable without the stored counter being read.
        if (ad.getAdItem().isForceEnabled()) {
            return true;
        }
        String appId = ad.getPosId();
        // Only a stored count of exactly 1 for this position id means skip; the default 0 means
        // no.
        return LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{4952, 59, 44, 57, 7, 60, 59, 47, 57, 49}), appId, 0, null) == 1;
    }

    /**
     * 验证广告是否有效
     */
    public static boolean isValidAd(final AdInfo3 ad, final int adAppId) {
        String appId = ad.getPosId();
        boolean isValid = LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{31433, 165, 185, 150, 173, 170, 190, 168, 160}), appId, 0, null) == 1;
        // The counter check runs first, so isApkAllowed's settings reads happen only when the
        // count is 1.
        return isValid && isApkAllowed(ad, adAppId);
    }

    /**
     * 检查广告可用性
     */
    public static boolean isAdAvailable(final AdInfo3 ad, final boolean checkSkip, final int adAppId) {
        if (checkSkip) {
            return ad.isEnabledShow() && isSkipAd(ad) && isApkAllowed(ad, adAppId);
        }
        return ad.isEnabledShow() && isApkAllowed(ad, adAppId);
    }

    /**
     * 获取广告频控阈值
     */
    public static int getThreshold() {
        if (AdConfigHelper.cachedThreshold <= 0) {
            AdConfigHelper.cachedThreshold = ServiceLocator.getInstance().getSettings()
                    .getInt(decrypt_string.decrypt(new int[]{16482, 16, 16, 22, 13}), 4);
        }
        return AdConfigHelper.cachedThreshold;
    }

    /**
     * 检查是否为优先广告
     */
    public static boolean isPriorityAd(final AdInfo3 ad) {
        // The second prefix is consulted only when the first yields 0; only a final value of 1
        // marks the ad as priority.
        int result = getConfigValue(ad, decrypt_string.decrypt(new int[]{38913, 114, 106, 101, 96, 104, 114, 117, 96}), 0);
        if (result == 0) {
            result = getConfigValue(ad, decrypt_string.decrypt(new int[]{10103, 4, 28, 29, 22, 30, 4, 3, 22}), 0);
        }
        return result == 1;
    }

    private static boolean isApkAllowed(final AdInfo3 ad, final int adAppId) {
        // When the app id is not active, the APK gate is open whatever the settings say.
        if (!AdTypeChecker.isActive(adAppId)) {
            return true;
        }
        String posId = (ad == null) ? null : ad.getPosId();
        int isEnabled = ServiceLocator.getInstance().getSettings().getPosInt(decrypt_string.decrypt(new int[]{8646, 175, 165, 177, 167, 175}), posId, 0);
        // With no ad, or a setting below 10000, only a setting of exactly 1 allows; larger values
        // become a string key into ConfigHolder scoped by the ad's app id, e.g. 20001 reads key
        // "20001".
        if (ad == null || isEnabled < 10000) {
            return isEnabled == 1;
        }
        return ConfigHolder.getInstance().getPosInt(ad.getAppId(), String.valueOf(isEnabled), 0) == 1;
    }


    /**
     * 检查是否为特殊广告
     */
    public static boolean isSpecialAd(final AdInfo3 ad) {
        return getConfigValue(ad, decrypt_string.decrypt(new int[]{39457, 82, 74, 75, 64, 72, 82, 85, 64}), 0) == 1;
    }

    /**
     * 检查广告是否准备好显示
     */
    public static boolean isReadyToShow(final AdInfo3 ad, final int adAppId) {
        // Gives the same result as isAdAvailable with checkSkip false.
        return ad.isEnabledShow() && isApkAllowed(ad, adAppId);
    }
}
