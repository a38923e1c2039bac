/*
 * Parses an ad's settings object into an instance that Config.getAdSettings hands out, and answers
 * questions about it through static helpers. Each helper looks the instance up through getConfig
 * and falls back to false, 0, null or a fixed string when config or its settings is null. isValid
 * requires a nonzero mode and a non-empty title, and isEnabled, isTypeOneTwo and isModeTwoReady
 * add their own checks on top of it. fillJson writes mode at the top level and the other fields
 * into a nested object, with the page url and title one level deeper: the same nesting the
 * constructor reads.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;


import org.json.JSONObject;

public class AdSettings3 {

    private boolean enabled;
    private String title;
    private int mode;
    private int delay;
    private int count;
    private int showType;

    private int rewardType;
    private int endType;
    private String pageUrl;
    private String pageTitle;

    /**
     * True only when rewardType is 3. rewardType is read without a default, so a missing key gives
     * 0 and this returns false.
     */
    public static boolean isLnMode(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }
        return settings.rewardType == 3;
    }

    /**
     * The constructor folds a parsed mode of 2 into 3, so getMode returns 3 for an input of either
     * 2 or 3. This returns true for both, provided isValid also holds.
     */
    public static boolean isModeTwoReady(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }

        return getMode(config) == 3 && isValid(config);
    }

    public static boolean isEndTypeOne(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }

        return settings.endType == 1;
    }

    public static boolean isEndTypeTwo(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }

        return settings.endType == 2;
    }

    /**
     * Unlike isTypeOneTwo, this does not call isValid, so a missing title does not make it false.
     */
    public static boolean isTypeOneOne(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }

        return settings.mode == 1 && settings.showType == 1;
    }

    public static boolean isTypeOneTwo(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }
        if (!isValid(config)) {
            return false;
        }
        return settings.mode == 1 && settings.showType == 2;
    }

    /**
     * Returns null when pageUrl is null or empty, for instance when the constructor found no
     * detail object. The url serves as both the url and the template id, and the title may be an
     * empty string because optString returns "" for a missing key.
     */
    public static DynamicInfo buildTemplate(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return null;
        }
        if (TextUtils.isEmpty(settings.pageUrl)) {
            return null;
        }
        DynamicInfo di = new DynamicInfo();
        di.setUrl(settings.pageUrl);
        di.setTitle(settings.pageTitle);
        di.setTemplateId(settings.pageUrl);
        return di;
    }

    public static int getMode(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return 0;
        }

        return settings.mode;
    }

    /**
     * Needs both isValid and the parsed flag, so a missing title disables it even when the flag is
     * true.
     */
    public static boolean isEnabled(Config config) {
        if (isValid(config)) {
            return isFlagEnabled(config);
        }

        return false;
    }

    public static boolean isFlagEnabled(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }

        return settings.enabled;
    }

    public static int getEndType(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return 0;
        }

        return settings.endType;
    }

    /**
     * Negative counts are clamped, so -2 comes back as 0.
     */
    public static int getCount(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return 0;
        }
        if (settings.count < 0) {
            return 0;
        }
        return settings.count;
    }

    /**
     * Negative delays are clamped to 0, the same way as in getCount.
     */
    public static int getDelay(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return 0;
        }
        if (settings.delay < 0) {
            return 0;
        }
        return settings.delay;
    }

    /**
     * The fixed fallback applies only when config has no settings. If the constructor found no
     * nested object, title is still null and that null is returned.
     */
    public static String getTitle(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return com.common.decrypt_string.decrypt(new int[]{17157});
        }
        return settings.title;
    }

    /**
     * A null jsonObj leaves every field at its Java default: mode 0, strings null and enabled
     * false.
     */
    public AdSettings3(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        mode = jsonObj.optInt(com.common.decrypt_string.decrypt(new int[]{26323, 161, 182, 164, 178, 161, 183, 140,
                177, 161, 188, 164, 160, 182, 140, 167, 170, 163, 182}), 0);
        // Any value outside 0 to 3 becomes 0, so 5 and -1 both turn into 0, and isValid then
        // fails.
        if (mode < 0 || mode > 3) mode = 0;

        // mode 2 is handled as mode 3
        if (mode == 2) {
            mode = 3;
        }
        // When this nested object is missing, the remaining fields keep their Java defaults and
        // title stays null, so isValid is false.
        JSONObject settings = jsonObj.optJSONObject(com.common.decrypt_string.decrypt(new int[]{61957, 97, 108, 119,
                96, 102, 113, 90, 105, 100, 107, 97, 108, 107, 98, 90, 117, 100, 98, 96, 90, 108, 107, 99, 106}));
        if (settings != null) {
            title = settings.optString(com.common.decrypt_string.decrypt(new int[]{52154, 222, 211, 200, 223, 217,
                    206, 229, 214, 219, 212, 222, 211, 212, 221, 229, 207, 200, 214}));
            delay = settings.optInt(com.common.decrypt_string.decrypt(new int[]{14064, 148, 153, 131, 128, 156, 145,
                    137, 175, 148, 133, 130, 145, 132, 153, 159, 158}), 0);
            count = settings.optInt(com.common.decrypt_string.decrypt(new int[]{37085, 190, 177, 178, 174, 184, 130,
                    169, 180, 176, 184}), 0);
            // showType, rewardType and endType are read without a default and become 0 when
            // missing.
            showType = settings.optInt(com.common.decrypt_string.decrypt(new int[]{22940, 236, 253, 251, 249, 195,
                    232, 229, 236, 249}));

            rewardType = settings.optInt(com.common.decrypt_string.decrypt(new int[]{33388, 31, 4, 3, 27, 51, 24, 21,
                    28, 9}));

            enabled = settings.optBoolean(com.common.decrypt_string.decrypt(new int[]{403, 250, 224, 204, 255, 242,
                    253, 247, 250, 253, 244, 204, 228, 250, 231, 251, 204, 224, 252, 230, 253, 247}), false);

            JSONObject detail = settings.optJSONObject(com.common.decrypt_string.decrypt(new int[]{62435, 145, 134,
                    148, 130, 145, 135, 188, 129, 145, 140, 148, 144, 134, 188, 129, 130, 141, 141, 134, 145}));
            // Without this object, pageUrl stays null and buildTemplate returns null.
            if (detail != null) {
                pageUrl = detail.optString(com.common.decrypt_string.decrypt(new int[]{30502, 83, 65, 67, 72, 121, 83,
                        84, 74}));
                pageTitle = detail.optString(com.common.decrypt_string.decrypt(new int[]{9099, 254, 236, 238, 229, 212,
                        230, 239, 190}));
            }

            endType = settings.optInt(com.common.decrypt_string.decrypt(new int[]{50980, 71, 72, 75, 87, 65, 123, 70,
                    80, 74, 123, 84, 75, 87, 77, 80, 77, 75, 74}));
        }

    }

    /**
     * A failure while writing mode is only logged, and the nested part still runs. All nested puts
     * share one try, so the first failure skips the rest and leaves dataJson unattached.
     * org.json's put with a null value removes the key, so a null title or page field is simply
     * absent from the output.
     */
    public void fillJson(JSONObject jsonObject) {
        try {
            jsonObject.put(com.common.decrypt_string.decrypt(new int[]{40497, 67, 84, 70, 80, 67, 85, 110, 83, 67, 94,
                    70, 66, 84, 110, 69, 72, 65, 84}), mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{64191, 219, 214, 205, 218, 220, 203, 224, 211, 222,
                    209, 219, 214, 209, 216, 224, 202, 205, 211}), title);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{6566, 194, 207, 213, 214, 202, 199, 223, 249, 194,
                    211, 212, 199, 210, 207, 201, 200}), delay);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{53430, 213, 218, 217, 197, 211, 233, 194, 223, 219,
                    211}), count);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{11423, 239, 254, 248, 250, 192, 235, 230, 239,
                    250}), showType);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{26495, 12, 23, 16, 8, 32, 11, 6, 15, 26}),
                    rewardType);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{27371, 136, 135, 132, 152, 142, 180, 137, 159, 133,
                    180, 155, 132, 152, 130, 159, 130, 132, 133}), endType);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{30077, 20, 14, 34, 17, 28, 19, 25, 20, 19, 26, 34,
                    10, 20, 9, 21, 34, 14, 18, 8, 19, 25}), enabled);
            JSONObject pageJson = new JSONObject();
            pageJson.put(com.common.decrypt_string.decrypt(new int[]{6696, 93, 79, 77, 70, 119, 93, 90, 68}), pageUrl);
            pageJson.put(com.common.decrypt_string.decrypt(new int[]{51047, 18, 0, 2, 9, 56, 10, 3, 82}), pageTitle);
            dataJson.put(com.common.decrypt_string.decrypt(new int[]{1453, 223, 200, 218, 204, 223, 201, 242, 207, 223,
                    194, 218, 222, 200, 242, 207, 204, 195, 195, 200, 223}), pageJson);
            jsonObject.put(com.common.decrypt_string.decrypt(new int[]{47474, 22, 27, 0, 23, 17, 6, 45, 30, 19, 28, 22,
                    27, 28, 21, 45, 2, 19, 21, 23, 45, 27, 28, 20, 29}), dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static AdSettings3 getConfig(Config config) {
        if (config == null) {
            return null;
        }
        return config.getAdSettings();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a title that was never parsed fails
     * here.
     */
    public static boolean isValid(Config config) {
        AdSettings3 settings = getConfig(config);
        if (settings == null) {
            return false;
        }
        return getMode(config) != 0 && !TextUtils.isEmpty(settings.title);
    }



    /**
     * Null-safe delegation, which returns false for a null adInfo.
     */
    public static boolean isCloseHidden(AdInfo2 adInfo) {
        return adInfo != null && adInfo.isCloseHidden();
    }

    public static boolean isVideoAdjustDisabled(AdInfo2 adInfo) {
        return adInfo != null && adInfo.isVideoAdjustDisabled();
    }
}
