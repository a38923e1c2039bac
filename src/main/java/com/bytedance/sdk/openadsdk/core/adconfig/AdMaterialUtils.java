/*
 * Parses an ad's material configuration JSON into flat fields and answers per-ad questions about
 * it through static accessors. The constructor reads three levels: the top-level object, a
 * material object holding a wrapper object for two URLs, and a detail object holding a video
 * object plus a skip flag. Most accessors look up the parsed instance from an AdInfo2 through
 * getConfig and fall back to their own default when none is attached. Several also consult
 * AdSdkContext, AdSettings3 or AdSwitchConfig, and writeToJson writes the fields back out in the
 * same nesting shape.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one ad's parsed values. The static accessors never build one themselves;
 * they fetch it from the AdInfo2, and only the actionType checks change a field after
 * construction.
 */
public class AdMaterialUtils {

    /**
     * Read from the top level with no explicit default, so it is false when the key is absent.
     * isValid also needs a non-empty appName.
     */
    private boolean valid;
    private String appName;
    private String appDesc;
    private int downloadMode;
    private int sourceType;
    private String sourceName;
    /**
     * Only a value of exactly 1 counts as landscape. It stays 0 if the material object is missing.
     */
    private int orientation = 0;
    private String dlUrl;
    private String landingUrl;
    private int delay = 0;
    /**
     * -1 marks a value that was not supplied. It is both the initial value and the parser's
     * fallback, and getDelaySeconds turns any negative value into 0.
     */
    private int delaySeconds = -1;
    private int cacheSeconds = 0;
    private int loadType = 0;
    private int actionType = 0;
    private boolean playable = false;
    /**
     * Not initialised here, so it stays false when config or the material object is absent, even
     * though a missing key inside the material object falls back to true.
     */
    private boolean closeEnabled;
    /**
     * Both retry counts start at 10, the same value the parser uses for a missing key and the
     * getters return without a configuration. All three ways of having no value therefore agree.
     */
    private int maxRetries = 10;
    private int minRetries = 10;
    private boolean enableSkip;
    private int interactive = 0;
    private boolean showLandingPage;
    /**
     * Left at 0 when config is null. Otherwise it comes from a top-level key whose fallback is 1.
     */
    private int actionBarMode;
    private int videoType = 0;
    private String posterUrl;
    private boolean autoPlay;
    private String shareUrl;
    /**
     * A lock of exactly 1 makes isNotLocked false, which in turn blocks both layout checks.
     */
    private int lock;
    private int layoutType;
    private String imageUrl;
    private int ctaFlag = 0;
    /**
     * A null config returns at once, leaving every field at its initialiser. A missing material
     * object leaves appName, appDesc, the two URLs and the material flags untouched. A missing
     * video object leaves lock, layoutType, videoType and the three video URLs untouched, while
     * enableSkip is still read from detail. The top-level keys are read last, whether or not the
     * nested objects exist.
     */
    public AdMaterialUtils(JSONObject config) {
        if (config == null) {
            return;
        }
        JSONObject materialJson = config.optJSONObject(decrypt_string.decrypt(new int[]{13208, 232, 244, 249, 225, 249,
                250, 244, 253}));
        // Shared fallback for appName, appDesc and the three video URLs when their keys are
        // absent. dlUrl, landingUrl and sourceName use the library's plain optString default
        // instead.
        String defAppDesc = decrypt_string.decrypt(new int[]{46607});
        if (materialJson != null) {
            appName = materialJson.optString(decrypt_string.decrypt(new int[]{26002, 226, 254, 243, 235, 243, 240, 254,
                    247, 205, 231, 224, 254}), defAppDesc);
            appDesc = materialJson.optString(decrypt_string.decrypt(new int[]{57851, 139, 151, 154, 130, 154, 153, 151,
                    158, 164, 159, 148, 140, 149, 151, 148, 154, 159, 164, 142, 137, 151}), defAppDesc);
            downloadMode = materialJson.optInt(decrypt_string.decrypt(new int[]{36261, 213, 201, 196, 220, 196, 199, 201,
                    192, 250, 202, 215, 204, 192, 203, 209, 196, 209, 204, 202, 203}), 0);
            orientation = materialJson.optInt(decrypt_string.decrypt(new int[]{50181, 117, 105, 100, 124, 100, 103, 105,
                    96, 90, 100, 112, 113, 106, 90, 102, 106, 107, 115, 96, 119, 113}), 0);
            interactive = materialJson.optInt(decrypt_string.decrypt(new int[]{64232, 152, 132, 137, 145, 137, 138, 132,
                    141, 183, 138, 137, 139, 131, 157, 152, 183, 141, 134, 137, 138, 132, 141}), 0);
            maxRetries = materialJson.optInt(decrypt_string.decrypt(new int[]{8169, 153, 133, 136, 144, 136, 139, 133,
                    140, 182, 158, 140, 139, 159, 128, 140, 158, 182, 157, 128, 132, 140, 134, 156, 157}), 10);
            minRetries = materialJson.optInt(decrypt_string.decrypt(new int[]{1553, 97, 125, 112, 104, 112, 115, 125,
                    116, 78, 123, 98, 78, 101, 120, 124, 116, 126, 100, 101}), 10);
            ctaFlag = materialJson.optInt(decrypt_string.decrypt(new int[]{52128, 201, 211, 255, 208, 204, 193, 217, 255,
                    215, 201, 212, 200, 255, 196, 207, 215, 206, 204, 207, 193, 196}), 0);
            closeEnabled = materialJson.optBoolean(decrypt_string.decrypt(new int[]{34109, 92, 81, 81, 82, 74, 98, 82, 77,
                    88, 83, 98, 77, 81, 92, 68, 92, 95, 81, 88, 98, 81, 92, 83, 89, 84, 83, 90, 98, 77, 92, 90, 88}),
                    true);
            autoPlay = materialJson.optBoolean(decrypt_string.decrypt(new int[]{34055, 110, 116, 88, 119, 107, 102, 126,
                    88, 112, 110, 115, 111, 88, 112, 102, 115, 100, 111, 110, 105, 96}), false);
            // The two URLs live one level deeper. If this object is missing, dlUrl and landingUrl
            // stay null rather than taking any fallback.
            JSONObject wrapper = materialJson.optJSONObject(decrypt_string.decrypt(new int[]{36812, 188, 160, 173, 181,
                    173, 174, 160, 169, 147, 186, 165, 168, 169, 163}));
            if (wrapper != null) {
                dlUrl = wrapper.optString(decrypt_string.decrypt(new int[]{48451, 53, 42, 39, 38, 44, 28, 54, 49, 47}));
                landingUrl = wrapper.optString(decrypt_string.decrypt(new int[]{24608, 82, 69, 83, 79, 76, 85, 84, 73,
                        79, 78}));
            }
        }

        JSONObject detailJson = config.optJSONObject(decrypt_string.decrypt(new int[]{16464, 32, 60, 49, 41, 49, 50, 60,
                53, 15, 51, 63, 61, 61, 63, 62}));
        if (detailJson != null) {
            JSONObject videoJson = detailJson.optJSONObject(decrypt_string.decrypt(new int[]{52965, 137, 138, 132, 129,
                    140, 139, 130, 186, 149, 132, 130, 128}));
            if (videoJson != null) {
                lock = videoJson.optInt(decrypt_string.decrypt(new int[]{33839, 70, 73, 112, 95, 67, 78, 86, 78, 77, 67,
                        74, 112, 67, 64, 78, 75, 70, 65, 72, 112, 92, 71, 64, 88}), 0);
                layoutType = videoJson.optInt(decrypt_string.decrypt(new int[]{15173, 55, 32, 40, 42, 51, 32, 26, 41, 42,
                        36, 33, 44, 43, 34, 26, 53, 36, 34, 32, 26, 49, 60, 53, 32}), 0);
                // The video type arrives as text and is stored as a small integer code.
                videoType = parseVideoType(videoJson);
                imageUrl = videoJson.optString(decrypt_string.decrypt(new int[]{58597, 149, 137, 132, 156, 132, 135, 137,
                        128, 186, 137, 138, 132, 129, 140, 139, 130, 186, 140, 136, 130, 186, 144, 151, 137}), defAppDesc);
                posterUrl = videoJson.optString(decrypt_string.decrypt(new int[]{30402, 178, 174, 163, 187, 163, 160, 174,
                        167, 157, 174, 173, 163, 166, 171, 172, 165, 157, 171, 161, 173, 172, 157, 183, 176, 174}),
                        defAppDesc);
                shareUrl = videoJson.optString(decrypt_string.decrypt(new int[]{25748, 228, 248, 245, 237, 245, 246, 248,
                        241, 203, 248, 251, 245, 240, 253, 250, 243, 203, 224, 253, 228, 231}), defAppDesc);
            }
            // Read from the detail object itself, so it is parsed even when the video object is
            // absent.
            enableSkip = detailJson.optBoolean(decrypt_string.decrypt(new int[]{50448, 121, 99, 79, 96, 124, 113, 105,
                    113, 114, 124, 117, 79, 100, 127, 96, 79, 96, 98, 121, 127, 98, 121, 100, 105}), false);
        }

        valid = config.optBoolean(decrypt_string.decrypt(new int[]{6961, 88, 66, 110, 65, 93, 80, 72, 80, 83, 93, 84}));
        sourceType = config.optInt(decrypt_string.decrypt(new int[]{41623, 231, 251, 246, 238, 246, 245, 251, 242, 200,
                227, 238, 231, 242}), 0);
        sourceName = config.optString(decrypt_string.decrypt(new int[]{43994, 170, 182, 187, 163, 187, 184, 182, 191,
                133, 169, 174, 163, 182, 191}));

        delay = config.optInt(decrypt_string.decrypt(new int[]{45986, 210, 206, 195, 219, 195, 192, 206, 199, 253, 198,
                215, 208, 195, 214, 203, 205, 204, 253, 214, 203, 207, 199}), 0);
        // The -1 fallback keeps an absent key distinct from an explicit 0 until getDelaySeconds
        // clamps it.
        delaySeconds = config.optInt(decrypt_string.decrypt(new int[]{31279, 95, 67, 78, 86, 78, 77, 67, 74, 112, 76, 67,
                64, 92, 74, 112, 91, 70, 66, 74}), -1);
        cacheSeconds = config.optInt(decrypt_string.decrypt(new int[]{35578, 138, 150, 155, 131, 155, 152, 150, 159, 165,
                159, 148, 158, 153, 155, 136, 158, 165, 153, 150, 149, 137, 159, 165, 142, 147, 151, 159}), 0);
        loadType = config.optInt(decrypt_string.decrypt(new int[]{39669, 133, 153, 148, 140, 148, 151, 153, 144, 170, 135,
                144, 130, 148, 135, 145, 170, 129, 140, 133, 144}), 0);
        actionType = config.optInt(decrypt_string.decrypt(new int[]{39898, 170, 182, 187, 163, 187, 184, 182, 191, 133,
                185, 181, 180, 172, 191, 168, 174, 133, 174, 163, 170, 191}), 0);
        playable = config.optBoolean(decrypt_string.decrypt(new int[]{7168, 104, 97, 115, 95, 112, 114, 101, 95, 112,
                108, 97, 121, 97, 98, 108, 101}), false);
        showLandingPage = config.optBoolean(decrypt_string.decrypt(new int[]{45300, 157, 135, 171, 132, 152, 171, 132,
                134, 145, 171, 193, 145, 152, 145, 153, 145, 154, 128}), false);
        // Falls back to 1, not 0, so an absent key does not satisfy isActionBarMode's check for 2.
        actionBarMode = config.optInt(decrypt_string.decrypt(new int[]{41828, 20, 8, 59, 20, 22, 1, 59, 81, 1, 8, 1, 9,
                1, 10, 16, 59, 18, 1, 22, 23, 13, 11, 10}), 1);

    }

    /**
     * False when the ad or its configuration is missing; otherwise the top-level flag as parsed.
     */
    public static boolean isShowLandingPage(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.showLandingPage;
    }

    /**
     * The AdSdkContext switch wins over the ad's own value and is checked before the configuration
     * is looked up. A stored negative, including the -1 for an absent key, becomes 0; for example
     * -1 gives 0 and 5 gives 5.
     */
    public static int getDelaySeconds(AdInfo2 adInfo) {
        if (AdSdkContext.getInstance().isDelayDisabled()) {
            return 0;
        }
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        if (config.delaySeconds < 0) return 0;
        return config.delaySeconds;
    }

    /**
     * Unlike getDelaySeconds, this ignores AdSdkContext.isDelayDisabled. Negative values are still
     * clamped to 0.
     */
    public static int getDelay(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        if (config.delay < 0) return 0;
        return config.delay;
    }

    /**
     * Returns true only when no configuration object is attached at all. A configuration parsed
     * without a material object yields false, because the field keeps its initial value.
     */
    public static boolean isCloseEnabled(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return true;
        }
        return config.closeEnabled;
    }

    /**
     * Orientation 0, 2 or any value other than 1 gives false, as does a missing configuration.
     */
    public static boolean isOrientationLandscape(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.orientation == 1;
    }

    /**
     * Needs both isNotLocked and a layoutType of 1. A missing configuration counts as layoutType 0
     * and so gives false, and layoutType 1 with lock 1 also gives false.
     */
    public static boolean isLayoutTypeOne(AdInfo2 adInfo){
        AdMaterialUtils adMaterialUtils = getConfig(adInfo);
        int i = 0;
        if (adMaterialUtils != null) {
            i = adMaterialUtils.layoutType;
        }
        return isNotLocked(adInfo) && i==1;
    }

    /**
     * Without a configuration this returns a fixed fallback string from decrypt_string. With one
     * it returns dlUrl as parsed, which is null when the wrapper object was missing.
     */
    public static String getDlUrl(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{17274});
        }
        return config.dlUrl;
    }

    // Maps the textual video type to 1, 2 or 0 for anything else
    private int parseVideoType(JSONObject videoJson) {
        // An absent key takes a decrypt_string fallback and then goes through the same two
        // equality checks as a supplied value.
        String type = videoJson.optString(decrypt_string.decrypt(new int[]{29865, 217, 197, 200, 208, 200, 203, 197, 204,
                246, 197, 198, 200, 205, 192, 199, 206, 246, 218, 221, 208, 197, 204}),
                decrypt_string.decrypt(new int[]{9040, 96}));
        // The comparisons are exact and case-sensitive, and the first match wins.
        if (type.equals(decrypt_string.decrypt(new int[]{17862, 247}))) {
            return 1;
        }
        if (type.equals(decrypt_string.decrypt(new int[]{31446, 228}))) {
            return 2;
        }
        return 0;
    }

    /**
     * Needs isValid as well as sourceType 1, so an entry with sourceType 1 but an empty appName
     * gives false.
     */
    public static boolean isVideoSourceOne(AdInfo2 adInfo) {
        return isValid(adInfo) && getSourceType(adInfo) == 1;
    }

    /**
     * True only for a ctaFlag of exactly 1; the parser's fallback of 0 gives false.
     */
    public static boolean isCtaEnabled(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.ctaFlag == 1;
    }

    /**
     * This is not the plain negation of isLayoutTypeOne, because both return false when
     * isNotLocked fails. With lock 0 and AdSwitchConfig.isEligible false, layoutType 0 gives true,
     * and so does a missing configuration, since it counts as layoutType 0.
     */
    public static boolean isLayoutNotOne(AdInfo2 adInfo){
        AdMaterialUtils adMaterialUtils = getConfig(adInfo);
        int i = 0;
        if (adMaterialUtils != null) {
            i = adMaterialUtils.layoutType;
        }
        return isNotLocked(adInfo) && i!=1;
    }

    /**
     * Null only when no configuration is attached; otherwise the parsed value, which is also null
     * if the material object was absent.
     */
    public static String getAppDesc(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return null;
        }
        return config.appDesc;
    }

    /**
     * getSourceType returns 0 for a missing configuration, so only the isValid check keeps such an
     * ad from passing.
     */
    public static boolean isVideoSourceZero(AdInfo2 adInfo) {
        return isValid(adInfo) && getSourceType(adInfo) == 0;
    }

    public static boolean isAutoPlay(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.autoPlay;
    }

    /**
     * Compares against 2, so both the parser's fallback of 1 and the initial 0 give false.
     */
    public static boolean isActionBarMode(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.actionBarMode == 2;
    }

    /**
     * Returns the parsed value unchecked, so zero or negative counts from the JSON pass through.
     * 10 is returned only when no configuration exists.
     */
    public static int getMaxRetries(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 10;
        }
        return config.maxRetries;
    }

    /**
     * Values other than 0, 1 and 2 pass through unchanged, and getIconSize maps them to size 0.
     */
    public static int getDownloadMode(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        return config.downloadMode;
    }

    /**
     * The order of checks matters. A stored value outside 0..1 returns 0 before the global check.
     * Otherwise an empty AdSdkContext config string, together with AdSettings3.isModeTwoReady
     * being false, forces 1. For example stored 0 with an empty config string and mode two not
     * ready gives 1, while stored 5 gives 0 whatever the context says.
     */
    public static int getLoadType(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        if (config.loadType < 0 || config.loadType > 1) {
            return 0;
        }
        if (TextUtils.isEmpty(AdSdkContext.getInstance().getConfigString()) && !AdSettings3.isModeTwoReady(adInfo)) {
            return 1;
        }
        return config.loadType;
    }

    /**
     * Same scheme as getMaxRetries: 10 without a configuration, otherwise the parsed value as is.
     */
    public static int getMinRetries(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 10;
        }
        return config.minRetries;
    }

    /**
     * Mirrors getDlUrl. It returns a decrypt_string fallback without a configuration, otherwise
     * landingUrl, which is null if the wrapper object was missing.
     */
    public static String getLandingUrl(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return decrypt_string.decrypt(new int[]{29839});
        }
        return config.landingUrl;
    }

    /**
     * Private helper for the two source checks, returning 0 for a missing configuration.
     */
    private static int getSourceType(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        return config.sourceType;
    }

    public static boolean isPlayable(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.playable;
    }

    /**
     * Shares the AdSdkContext switch with getDelaySeconds but does not clamp, so a negative stored
     * value is returned as is.
     */
    public static int getCacheSeconds(AdInfo2 adInfo) {
        if (AdSdkContext.getInstance().isDelayDisabled()) {
            return 0;
        }
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return 0;
        }
        return config.cacheSeconds;
    }

    /**
     * Read from the detail object; false without a configuration or when the key was absent.
     */
    public static boolean isEnableSkip(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.enableSkip;
    }

    /**
     * Side effect: an actionType outside 0..2 is overwritten with 0 in the attached instance, so
     * later reads and writeToJson see 0. For example 7 becomes 0 and returns true, while 1 returns
     * false.
     */
    public static boolean isActionTypeZeroOrTwo(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return true;
        }
        if (config.actionType < 0 || config.actionType > 2) {
            config.actionType = 0;
        }
        return config.actionType == 0 || config.actionType == 2;
    }
    /**
     * Applies the same reset as isActionTypeZeroOrTwo, so either call normalises an out-of-range
     * value. Here 2 returns false and 1 returns true, and both methods return true without a
     * configuration.
     */
    public static boolean isActionTypeZeroOrOne(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return true;
        }
        if (config.actionType < 0 || config.actionType > 2) {
            config.actionType = 0;
        }
        return config.actionType == 0 || config.actionType == 1;
    }
    /**
     * AdSwitchConfig.isEligible is checked first and, when true, forces false regardless of lock.
     * Otherwise only a lock of exactly 1 counts as locked, and a missing configuration counts as
     * lock 0, so it is unlocked.
     */
    public static boolean isNotLocked(AdInfo2 adInfo) {
        if (AdSwitchConfig.isEligible(adInfo)) return false;
        AdMaterialUtils config = getConfig(adInfo);
        return (config != null ? config.lock : 0) != 1;
    }

    /**
     * True only for an interactive value of exactly 1.
     */
    public static boolean isInteractive(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }
        return config.interactive == 1;
    }

    /**
     * Null without a configuration; otherwise the parsed value, which isValid also requires to be
     * non-empty.
     */
    public static String getAppName(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return null;
        }
        return config.appName;
    }

    /**
     * Lookup point shared by most accessors. A null ad gives null here, and callers treat any null
     * result as a missing configuration.
     */
    private static AdMaterialUtils getConfig(AdInfo2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.getAdMaterialUtils();
    }

    /**
     * Null without a configuration; otherwise the top-level value read by optString without an
     * explicit fallback.
     */
    public static String getSourceName(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return null;
        }
        return config.sourceName;
    }

    /**
     * Both conditions must hold. appName is null when the material object was absent, and
     * TextUtils.isEmpty treats null as empty, so such a configuration is invalid even if the flag
     * is true.
     */
    public static boolean isValid(AdInfo2 adInfo) {
        AdMaterialUtils config = getConfig(adInfo);
        if (config == null) {
            return false;
        }

        return config.valid && !TextUtils.isEmpty(config.appName);
    }

    /**
     * Writes into the caller's object in the same nesting shape the constructor reads. Each
     * top-level put has its own try block, so one failure does not stop the rest. The material and
     * detail groups each sit in a single block, so a failure partway through skips that group's
     * remaining puts and the attaching of its object.
     */
    public void writeToJson(JSONObject jsonObject) {

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{4676, 45, 55, 27, 52, 40, 37, 61, 37, 38, 40, 33}), valid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Filled completely before being attached at the end, so a failure inside this block
        // leaves the caller's object without the material entry.
        JSONObject materialJson = new JSONObject();
        try {
            materialJson.put(decrypt_string.decrypt(new int[]{43326, 78, 82, 95, 71, 95, 92, 82, 91, 97, 75, 76, 82}),
                    appName);
            materialJson.put(decrypt_string.decrypt(new int[]{34539, 155, 135, 138, 146, 138, 137, 135, 142, 180, 143,
                    132, 156, 133, 135, 132, 138, 143, 180, 158, 153, 135}), appDesc);
            materialJson.put(decrypt_string.decrypt(new int[]{47547, 203, 215, 218, 194, 218, 217, 215, 222, 228, 212,
                    201, 210, 222, 213, 207, 218, 207, 210, 212, 213}), downloadMode);
            materialJson.put(decrypt_string.decrypt(new int[]{28754, 34, 62, 51, 43, 51, 48, 62, 55, 13, 51, 39, 38, 61,
                    13, 49, 61, 60, 36, 55, 32, 38}), orientation);
            materialJson.put(decrypt_string.decrypt(new int[]{57453, 29, 1, 12, 20, 12, 15, 1, 8, 50, 15, 12, 14, 6, 24,
                    29, 50, 8, 3, 12, 15, 1, 8}), interactive);
            materialJson.put(decrypt_string.decrypt(new int[]{4881, 97, 125, 112, 104, 112, 115, 125, 116, 78, 102, 116,
                    115, 103, 120, 116, 102, 78, 101, 120, 124, 116, 126, 100, 101}), maxRetries);
            materialJson.put(decrypt_string.decrypt(new int[]{34021, 149, 137, 132, 156, 132, 135, 137, 128, 186, 143,
                    150, 186, 145, 140, 136, 128, 138, 144, 145}), minRetries);
            materialJson.put(decrypt_string.decrypt(new int[]{6976, 41, 51, 31, 48, 44, 33, 57, 31, 55, 41, 52, 40, 31,
                    36, 47, 55, 46, 44, 47, 33, 36}), ctaFlag);
            materialJson.put(decrypt_string.decrypt(new int[]{49770, 11, 6, 6, 5, 29, 53, 5, 26, 15, 4, 53, 26, 6, 11,
                    19, 11, 8, 6, 15, 53, 6, 11, 4, 14, 3, 4, 13, 53, 26, 11, 13, 15}), closeEnabled);
            // showLandingPage and actionBarMode are written here inside the material object and
            // again at the top level below, where the constructor reads them.
            materialJson.put(decrypt_string.decrypt(new int[]{37441, 40, 50, 30, 49, 45, 30, 49, 51, 36, 30, 116, 36, 45,
                    36, 44, 36, 47, 53}), showLandingPage);
            materialJson.put(decrypt_string.decrypt(new int[]{8679, 151, 139, 184, 151, 149, 130, 184, 210, 130, 139, 130,
                    138, 130, 137, 147, 184, 145, 130, 149, 148, 142, 136, 137}), actionBarMode);
            materialJson.put(decrypt_string.decrypt(new int[]{64062, 87, 77, 97, 78, 82, 95, 71, 97, 73, 87, 74, 86, 97,
                    73, 95, 74, 93, 86, 87, 80, 89}), autoPlay);
            // Nested inside the material object, matching the level the constructor reads dlUrl
            // and landingUrl from.
            JSONObject wrapperJson = new JSONObject();
            wrapperJson.put(decrypt_string.decrypt(new int[]{14897, 71, 88, 85, 84, 94, 110, 68, 67, 93}), dlUrl);
            wrapperJson.put(decrypt_string.decrypt(new int[]{36868, 118, 97, 119, 107, 104, 113, 112, 109, 107, 106}),
                    landingUrl);
            materialJson.put(decrypt_string.decrypt(new int[]{23896, 40, 52, 57, 33, 57, 58, 52, 61, 7, 46, 49, 60, 61,
                    55}), wrapperJson);
            jsonObject.put(decrypt_string.decrypt(new int[]{36894, 110, 114, 127, 103, 127, 124, 114, 123}),
                    materialJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The outer object receives the inner video-level values under one key, plus
            // enableSkip directly, mirroring the constructor's detail and video levels.
            JSONObject detailJsonObject = new JSONObject();
            JSONObject detailJson = new JSONObject();
            detailJson.put(decrypt_string.decrypt(new int[]{52787, 90, 85, 108, 67, 95, 82, 74, 82, 81, 95, 86, 108, 95,
                    92, 82, 87, 90, 93, 84, 108, 64, 91, 92, 68}), lock);
            detailJson.put(decrypt_string.decrypt(new int[]{28107, 185, 174, 166, 164, 189, 174, 148, 167, 164, 170, 175,
                    162, 165, 172, 148, 187, 170, 172, 174, 148, 191, 178, 187, 174}), layoutType);
            detailJson.put(decrypt_string.decrypt(new int[]{18627, 179, 175, 162, 186, 162, 161, 175, 166, 156, 175, 172,
                    162, 167, 170, 173, 164, 156, 176, 183, 186, 175, 166}), videoType);
            detailJson.put(decrypt_string.decrypt(new int[]{41638, 214, 202, 199, 223, 199, 196, 202, 195, 249, 202, 201,
                    199, 194, 207, 200, 193, 249, 207, 203, 193, 249, 211, 212, 202}), imageUrl);
            detailJson.put(decrypt_string.decrypt(new int[]{19841, 241, 237, 224, 248, 224, 227, 237, 228, 222, 237, 238,
                    224, 229, 232, 239, 230, 222, 232, 226, 238, 239, 222, 244, 243, 237}), posterUrl);
            detailJson.put(decrypt_string.decrypt(new int[]{1945, 233, 245, 248, 224, 248, 251, 245, 252, 198, 245, 246,
                    248, 253, 240, 247, 254, 198, 237, 240, 233, 234}), shareUrl);
            detailJsonObject.put(decrypt_string.decrypt(new int[]{37425, 93, 94, 80, 85, 88, 95, 86, 110, 65, 80, 86,
                    84}), detailJson);
            detailJsonObject.put(decrypt_string.decrypt(new int[]{10910, 247, 237, 193, 238, 242, 255, 231, 255, 252, 242,
                    251, 193, 234, 241, 238, 193, 238, 236, 247, 241, 236, 247, 234, 231}), enableSkip);
            jsonObject.put(decrypt_string.decrypt(new int[]{58543, 223, 195, 206, 214, 206, 205, 195, 202, 240, 204, 192,
                    194, 194, 192, 193}), detailJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{31525, 85, 73, 68, 92, 68, 71, 73, 64, 122, 81, 92, 85, 64}),
                    sourceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{718, 190, 162, 175, 183, 175, 172, 162, 171, 145, 189, 186,
                    183, 162, 171}), sourceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{6766, 30, 2, 15, 23, 15, 12, 2, 11, 49, 10, 27, 28, 15, 26, 7,
                    1, 0, 49, 26, 7, 3, 11}), delay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Written as stored, so an absent value stays -1 here rather than the 0 that
            // getDelaySeconds reports.
            jsonObject.put(decrypt_string.decrypt(new int[]{59551, 239, 243, 254, 230, 254, 253, 243, 250, 192, 252, 243,
                    240, 236, 250, 192, 235, 246, 242, 250}), delaySeconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{53070, 62, 34, 47, 55, 47, 44, 34, 43, 17, 43, 32, 42, 45, 47,
                    60, 42, 17, 45, 34, 33, 61, 43, 17, 58, 39, 35, 43}), cacheSeconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{30325, 5, 25, 20, 12, 20, 23, 25, 16, 42, 7, 16, 2, 20, 7, 17,
                    42, 1, 12, 5, 16}), loadType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Reflects any reset to 0 made earlier by the actionType checks.
            jsonObject.put(decrypt_string.decrypt(new int[]{33749, 165, 185, 180, 172, 180, 183, 185, 176, 138, 182, 186,
                    187, 163, 176, 167, 161, 138, 161, 172, 165, 176}), actionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{50627, 171, 162, 176, 156, 179, 177, 166, 156, 179, 175, 162,
                    186, 162, 161, 175, 166}), playable);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{37441, 40, 50, 30, 49, 45, 30, 49, 51, 36, 30, 116, 36, 45,
                    36, 44, 36, 47, 53}), showLandingPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{8679, 151, 139, 184, 151, 149, 130, 184, 210, 130, 139, 130,
                    138, 130, 137, 147, 184, 145, 130, 149, 148, 142, 136, 137}), actionBarMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Returns 1 when the first of the two numbers in the video's resolution is the larger one
    public static int getVideoRatioFlag(AdInfo2 info,int validHeight) {

        // The comparison works on the text from getPlayUrl of the built VideoSource. A null source
        // or empty text gives 0.
        VideoSource source=AdEndCardUtils.buildInfo(info,validHeight);
        String wh =source!=null?source.getPlayUrl():null;
        try {
            if (TextUtils.isEmpty(wh)) return 0;
            // Fewer than two parts gives 0. Parts that are not integers throw
            // NumberFormatException, which the catch turns into 0. For example parts 1280 and 720
            // give 1, while 720 and 1280, or two equal numbers, give 0.
            String[] split = wh.split(decrypt_string.decrypt(new int[]{43073, 57}));
            if (split.length<2) return 0;
            if (Integer.parseInt(split[0])>Integer.parseInt(split[1])) return 1;
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * With isClose the size follows the ad's download mode, otherwise its orientation mode. Each
     * maps 1 to 63 dp and 2 to 34 dp, converted by DisplayUtils.dipToPxRounded, and any other
     * value gives 0. A null ad gives 0 before either path.
     */
    public static int getIconSize(Context context,AdInfo2 info,boolean isClose) {
        if (info==null) return 0;
        if (isClose){
            int downloadMode = getDownloadMode(info);
            switch (downloadMode){
                // Download mode 0 shares the larger size with mode 1. Because getDownloadMode
                // returns 0 without a configuration, such an ad also gets 63 dp, while mode 3
                // gives 0.
                case 0:
                case 1:
                    return DisplayUtils.dipToPxRounded(context,63);
                case 2:
                    return DisplayUtils.dipToPxRounded(context,34);
                default:
                    return 0;
            }
        }
        // Orientation mode 0 is not matched here and gives 0, unlike download mode 0 in the close
        // path.
        switch (info.getOrientationMode()) {
            case 1:
                return DisplayUtils.dipToPxRounded(context,63);
            case 2:
                return DisplayUtils.dipToPxRounded(context,34);
            default:
                return 0;
        }
    }

    /**
     * Needs only a non-null preload object from the ad, not any of its contents.
     */
    public static boolean isPreloadEnabled(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getPreloadInfo() != null;
    }

    public static boolean isDirectShowEnabled(AdInfo2 adInfo) {
        return adInfo != null && adInfo.isDirectShow();
    }

    /**
     * A null ad counts as disabled here, whereas the two methods above give false for null.
     */
    public static boolean isTemplateDisabled(AdInfo2 adInfo) {
        return adInfo == null || adInfo.isTemplateDisabled();
    }
}
