/*
 * Decides whether an ad type may use the dynamic template path and builds a template selector
 * string from the ad's properties. isTypeAllowed requires environment support, a locally stored
 * enable flag that defaults to 1, and the type id's presence in a list read from SDK config. The
 * flag and the list are each loaded once, under double-checked locking on the class, and then
 * kept. buildParams formats video, orientation, screen and type flags into a string, choosing the
 * pattern by that same decision.
 */
package com.qq.e.comm.plugin.dynamic;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.DeviceScreenInfo;
import com.qq.ads.comm.plugin.util.EnvUtil;

import java.util.HashSet;
import java.util.Locale;

public class TypeGate {
    /**
     * Volatile, so other threads see the value written inside the synchronized block; neither
     * cache is ever reloaded in this class.
     */
    private static volatile Boolean enabledCache;
    private static volatile HashSet<Integer> typeIds;

    private static int getAdTypeCode(AdInfo3 adInfo) {
        // A banner with subtype 4 yields code 51 instead of its item's type; every other ad uses
        // getAdItem().type.
        if (adInfo.getAdItem() == AdItem2.BANNER && adInfo.getSubType() == 4) {
            return 51;
        }
        return adInfo.getAdItem().type;
    }

    public static Pair<Boolean, String> buildParams(AdInfo3 adInfo, boolean ignoreVideo) {
        boolean largeScreen = DeviceScreenInfo.isLargeScreen();
        // Flags use 1 and 2. E.g. a video ad with ignoreVideo false gives videoFlag 2, a 640x360
        // image gives orientation 2, and a 360x640 or square image gives 1.
        int videoFlag = adInfo.hasVideo() && !ignoreVideo ? 2 : 1;
        int screenFlag = largeScreen ? 2 : 1;
        int orientation = adInfo.getImageWidth() > adInfo.getImageHeight() ? 2 : 1;
        AdItem2 adType = adInfo.getAdItem();
        switch (adType) {
            // Banner types zero the orientation and screen flags, so the string does not vary with
            // them.
            case BANNER:
            case UNIFIED_BANNER:
                orientation = 0;
                screenFlag = 0;
                break;
            case NATIVE:
                // Native video ads return a fixed string at once and skip the formatting below.
                if (videoFlag == 2) {
                    return new Pair<>(isTypeAllowed(adType),
                            decrypt_string.decrypt(
                                    new int[]{24083}));
                }
                screenFlag = 0;
                break;
            default:
                break;
        }
        boolean isTypeAllowed = isTypeAllowed(adType);
        int adTypeCode = getAdTypeCode(adInfo);
        Locale locale = Locale.getDefault();
        // The two patterns differ by the allowed decision, and both receive four integers in the
        // order videoFlag, orientation, screenFlag, adTypeCode.
        String pattern = isTypeAllowed ? decrypt_string.decrypt(new int[]{36547, 242, 230,
                167, 230, 167, 230, 167, 230, 243, 241, 167}) : decrypt_string.decrypt(
                new int[]{42456, 253, 188, 253, 188, 253, 188, 253, 232, 234, 188});
        return new Pair<>(
                isTypeAllowed,
                String.format(
                        locale,
                        pattern,
                        Integer.valueOf(videoFlag), Integer.valueOf(orientation),
                        Integer.valueOf(screenFlag),
                        Integer.valueOf(adTypeCode)));
    }

    public static boolean isTypeAllowed(AdItem2 adType) {
        // An unsupported environment returns false before either cache is touched.
        if (!EnvUtil.isSupported()) {
            return false;
        }
        if (enabledCache == null) {
            synchronized (TypeGate.class) {
                if (enabledCache == null) {
                    enabledCache = LocalConfigStore.getInt(
                            decrypt_string.decrypt(new int[]{24554, 154, 159,
                                    131, 158}),
                            decrypt_string.decrypt(new int[]{58503,
                                    198, 215, 215}), 1) == 1;
                }
            }
        }
        // A stored flag other than 1 disables every type.
        if (!enabledCache) {
            return false;
        }
        // Lazily load the set of allowed type ids from the separated config value.
        if (typeIds == null) {
            synchronized (TypeGate.class) {
                if (typeIds == null) {
                    typeIds = new HashSet<>();
                    // The config string is split on a separator, and each piece must parse as an
                    // integer, or parseInt throws NumberFormatException.
                    for (String str : ServiceLocator.getInstance().getSdkConfig()
                            .getString(decrypt_string.decrypt(
                                    new int[]{36190, 46, 43,
                                            55, 42, 63,
                                            42}),
                                    decrypt_string.decrypt(
                                            new int[]{34224, 131, 156, 133, 156, 136,
                                                    156, 137}))
                            .split(decrypt_string.decrypt(
                                    new int[]{35858,
                                            62}))) {
                        typeIds.add(Integer.parseInt(str));
                    }
                }
            }
        }
        // Tests the item's own type, not the banner-subtype code 51 from getAdTypeCode.
        return typeIds.contains(adType.type);
    }
}
