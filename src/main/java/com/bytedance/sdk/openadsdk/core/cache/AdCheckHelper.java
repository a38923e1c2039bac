/*
 * Sorts an AdInfo2 into one of five numeric kinds in getAdType, checking kinds 2, 1, 3 and 4 in
 * that order and falling back to 0. Each public query then switches on that kind to choose which
 * config helper answers. Most methods return a fixed value for null input, while
 * getTemplateCountdown needs a non-null info.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSwitchConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestConfig;
import com.common.decrypt_string;

public class AdCheckHelper {

    /**
     * A URL found by RequestConfig rules the ad out before classification; kinds 0 and 4 can never
     * be shown.
     */
    public static boolean canShow(AdInfo2 info) {
        if (info == null) return false;
        if (RequestConfig.hasUrl(info)) return false;
        int type = getAdType(info);
        switch (type) {
            case 2: return MaterialConfig.isTypeOne(info);
            case 1: return AdMaterialUtils.isVideoSourceOne(info);
            case 3: return AdSettings3.isValid(info);
            default: return false;
        }
    }

    // Only a missing ad is excluded here: nothing in this class says more of the rule.
    public static boolean isExcluded(AdInfo2 info) {
        return info == null;
    }

    /**
     * The order decides overlaps: an info for which both MaterialConfig.hasUrl and
     * AdMaterialUtils.isValid are true is kind 2, never kind 1.
     */
    private static int getAdType(AdInfo2 info) {
        if (MaterialConfig.hasUrl(info)) return 2;
        if (AdMaterialUtils.isValid(info)) return 1;
        if (AdSettings3.isValid(info)) return 3;
        if (AdSwitchConfig.isEligible(info)) return 4;
        return 0;
    }

    public static boolean isExpressType(AdInfo2 info) {
        return getAdType(info) == 3;
    }

    public static String getTypeName(AdInfo2 info) {
        String defaultValue = decrypt_string.decrypt(new int[]{25912});
        if (info == null) return defaultValue;
        switch (getAdType(info)) {
            case 1: return AdMaterialUtils.getAppName(info);
            case 2: return MaterialConfig.getUrl(info);
            default: return defaultValue;
        }
    }

    /**
     * Only kinds 1, 2 and 4 count; unclassified (0) and kind 3 are rejected.
     */
    public static boolean isValidType(AdInfo2 info) {
        if (info == null) return false;
        int type = getAdType(info);
        return type != 0 && type != 3;
    }

    /**
     * Returns -1 for null; kind 3 uses its count, and every other kind, including 0, uses the
     * delay seconds.
     */
    public static int getSortOrder(AdInfo2 info) {
        if (info == null) return -1;
        int type = getAdType(info);
        return (type == 3) ? AdSettings3.getCount(info) : AdMaterialUtils.getDelaySeconds(info);
    }

    public static boolean isInteractive(AdInfo2 info) {
        if (info == null) return false;
        switch (getAdType(info)) {
            case 1: return AdMaterialUtils.isVideoSourceZero(info);
            case 2: return MaterialConfig.isNone(info);
            case 4: return true;
            default: return false;
        }
    }

    public static int getSize(AdInfo2 info) {
        if (info == null) return 0;
        return AdMaterialUtils.getCacheSeconds(info);
    }

    /**
     * Unlike getTypeName, this also covers kinds 3 and 4, and falls back to its own constant
     * otherwise.
     */
    public static String getLink(AdInfo2 info) {
        String defaultValue = decrypt_string.decrypt(new int[]{47659});
        if (info == null) return defaultValue;
        switch (getAdType(info)) {
            case 1: return AdMaterialUtils.getAppName(info);
            case 2: return MaterialConfig.getUrl(info);
            case 3: return AdSettings3.getTitle(info);
            case 4: return AdSwitchConfig.getIdentifier(info);
            default: return defaultValue;
        }
    }

    public static int getPlayDuration(AdInfo2 info) {
        if (info == null) return 0;
        return (getAdType(info) == 3) ? AdSettings3.getDelay(info) : AdMaterialUtils.getDelay(info);
    }

    public static boolean isValid(AdInfo2 info) {
        if (info == null) return false;
        return getAdType(info) != 0;
    }

    public static boolean hasTemplateEndCard(AdInfo2 info) {
        return info != null && info.getTemplateInfo() != null;
    }

    /**
     * Precondition: info must be non-null, because it is dereferenced without a check.
     */
    public static int getTemplateCountdown(AdInfo2 info) {
        return info.getEndCardCountdown();
    }

    /**
     * Null or a countdown of 0 or less disables it; for example, 0 gives true and 5 gives false.
     */
    public static boolean isCountdownDisabled(AdInfo2 info) {
        return info == null || info.getEndCardCountdown() <= 0;
    }
}
