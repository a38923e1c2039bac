// Stand-in for the GDT SDK's ad type enum (type code and config key suffix per ad format).
package com.qq.e.comm.plugin.config4;

import org.json.JSONException;
import org.json.JSONObject;

public enum AdItem2 {
    DEFAULT(0), SPLASH(1), NATIVE(2), NATIVE_VIDEO(3), NATIVE_EXPRESS(4), FEED(5), UNIFIED_BANNER(6),
    UNIFIED_INTERSTITIAL(7), UNIFIED_INTERSTITIAL_FULLSCREEN(8), REWARD_VIDEO(9), REWARDVIDEOAD(10),
    REWARD_INTERSTITIAL(11), CONFIG_FLAG(12), BANNER(13), INTERSTITIAL(14);

    public final int type;

    AdItem2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return type;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
        } catch (JSONException e) {
            // cannot happen for an int value
        }
        return json;
    }

    public boolean isPrimaryScene() {
        return this == SPLASH;
    }

    public boolean isSecondaryScene() {
        return this == REWARD_VIDEO || this == REWARDVIDEOAD || this == REWARD_INTERSTITIAL;
    }

    /**
     * No format skips the local skip setting.
     */
    public boolean isForceEnabled() {
        return false;
    }

    public int getCode() {
        return type;
    }

    public String getId() {
        return String.valueOf(type);
    }

    public String getKey() {
        return name();
    }

    /**
     * The SDK's app id, which the format's settings are looked up under; null before the SDK starts.
     */
    public String getAppId() {
        com.qq.e.comm.plugin.config.setting.NetworkInfo2 loader = com.qq.e.comm.plugin.config5.ServiceLocator.getInstance().getLoader();
        return loader != null ? loader.getAppId() : null;
    }

    public String getKeySuffix() {
        return String.valueOf(type);
    }

    /**
     * Unknown codes give DEFAULT.
     */
    public static AdItem2 fromValue(int type) {
        for (AdItem2 item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return DEFAULT;
    }

    /**
     * Reads a type code or a constant name; anything else gives DEFAULT.
     */
    public static AdItem2 parse(String value) {
        if (value == null) {
            return DEFAULT;
        }
        try {
            return fromValue(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            for (AdItem2 item : values()) {
                if (item.name().equalsIgnoreCase(value.trim())) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }

    public boolean isRewardVideo() {
        return this == REWARD_VIDEO || this == REWARDVIDEOAD;
    }

    public boolean isInterstitial() {
        return this == UNIFIED_INTERSTITIAL || this == UNIFIED_INTERSTITIAL_FULLSCREEN;
    }

    public boolean isFullScreen() {
        return this == UNIFIED_INTERSTITIAL_FULLSCREEN || this == REWARD_INTERSTITIAL;
    }

    public boolean isSplash() {
        return this == SPLASH;
    }

    public boolean isBanner() {
        return this == UNIFIED_BANNER;
    }

    public boolean isNativeExpress() {
        return this == NATIVE_EXPRESS;
    }

    public boolean isFullScreenVideo() {
        return this == UNIFIED_INTERSTITIAL_FULLSCREEN;
    }

    public boolean isNativeUnified() {
        return this == NATIVE || this == NATIVE_VIDEO;
    }

    /**
     * Whether the format keeps no play timer, times itself, or ignores play progress; every format
     * here follows the player's progress.
     */
    public boolean isTimerFree() {
        return false;
    }

    public boolean isSelfTimed() {
        return false;
    }

    public boolean isProgressIgnored() {
        return false;
    }

    public boolean isPrimaryType() {
        return isPrimaryScene();
    }

    public boolean isSecondaryType() {
        return isSecondaryScene();
    }

    public boolean isTertiaryType() {
        return this == UNIFIED_INTERSTITIAL || this == UNIFIED_INTERSTITIAL_FULLSCREEN;
    }

    public String getName() {
        return name();
    }
}
