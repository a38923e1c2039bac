/*
 * Turns an ad card JSON payload into two optional sections and can write them back into a JSON
 * object. The first section is a config block with the open flag, daily limit, mode, title, style
 * and text, and the second is display settings held in an AdSettings2. Static readers take a
 * Config, get its AdConfig through of(), and fall back to fixed values when the config, its
 * AdConfig or its settings are absent. canShow and reportShowCheck run the same gates:
 * orientation, display type, the enabled flag, today's show count and then material. The daily
 * count lives in a shared key-value store, which increaseTodayShowCount writes and
 * getTodayShowCount reads.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.common.decrypt_string;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Set only when the config block exists in the input JSON; it decides whether writeTo emits
     * that block and is one of the canShow gates.
     */
    private boolean enabled;
    private boolean open;
    private int dayLimit;
    /**
     * Defaults to 2 when the key is missing, and isDefaultMode only treats 1 as default, so a
     * config block without this key reads as non-default.
     */
    private int mode;
    private String title;
    /**
     * Chooses which fallback text is used, both here at parse time and again in getText.
     */
    private int styleId;
    private String text;
    /**
     * Stays null when the settings block is absent, and every settings reader below then returns
     * its own fixed fallback.
     */
    private AdSettings2 settings;

    /**
     * A null or empty JSON leaves every field at its Java default: enabled false, settings null,
     * mode 0 and dayLimit 0.
     */
    public AdConfig(JSONObject configJson) {
        if (configJson == null) {
            return;
        }
        JSONObject configObject = configJson.optJSONObject(decrypt_string.decrypt(new int[]{36223, 12, 15, 19, 30, 12, 23, 32, 28, 30, 13, 27}));
        if (configObject != null) {
            // Set as soon as the block exists, even if every key inside it is missing, so an empty
            // block still enables the card with all defaults.
            enabled = true;
            open = configObject.optBoolean(decrypt_string.decrypt(new int[]{45115, 88, 87, 82, 88, 80, 100, 84, 85, 100, 88, 87, 84, 72, 94}), false);
            dayLimit = configObject.optInt(decrypt_string.decrypt(new int[]{2297, 154, 152, 139, 157, 166, 138, 141, 152, 128, 166, 154, 150, 140, 151, 141, 166, 157, 150, 142, 151}), 5);
            mode = configObject.optInt(decrypt_string.decrypt(new int[]{7681, 98, 96, 115, 101, 94, 98, 109, 104, 98, 106, 94, 96, 115, 100, 96}), 2);
            title = configObject.optString(decrypt_string.decrypt(new int[]{17832, 203, 201, 218, 204, 247, 220, 205, 208, 220}), decrypt_string.decrypt(new int[]{12281, 107551, 85820, 112524, 85487, 87253, 90608, 84544, 94573, 88785}));
            styleId = configObject.optInt(decrypt_string.decrypt(new int[]{1792, 115, 112, 108, 97, 115, 104, 95, 99, 97, 114, 100, 95, 115, 116, 121, 108, 101, 95, 105, 100}), 0);
            // Both branches read the same key; style 1 only changes the fallback used when that
            // key is missing.
            if (styleId == 1) {
                text = configObject.optString(decrypt_string.decrypt(new int[]{149, 246, 244, 231, 241, 202, 225, 250, 229, 202, 225, 240, 237, 225}), decrypt_string.decrypt(new int[]{58481, 98358, 109169, 98358, 99943, 103624, 112010, 109303, 93586, 98949, 114027}));
            } else {
                text = configObject.optString(decrypt_string.decrypt(new int[]{149, 246, 244, 231, 241, 202, 225, 250, 229, 202, 225, 240, 237, 225}), decrypt_string.decrypt(new int[]{43272, 121265, 129267, 75003, 75364}));
            }
        }
        JSONObject objectSettings = configJson.optJSONObject(decrypt_string.decrypt(new int[]{2939, 8, 11, 23, 26, 8, 19, 36, 18, 24, 20, 21}));
        if (objectSettings != null) {
            // Missing keys give portrait 54x72, landscape 71x126, duration 5 and the option off;
            // offset and secondary text use the no-default org.json overloads, which return 0 and
            // an empty string.
            AdSettings2 newSettings = new AdSettings2();
            newSettings.setPortraitHeight(objectSettings.optInt(decrypt_string.decrypt(new int[]{44258, 145, 146, 142, 131, 145, 138, 189, 139, 129, 141, 140, 189, 138, 135, 139, 133, 138, 150}), 72));
            newSettings.setPortraitWidth(objectSettings.optInt(decrypt_string.decrypt(new int[]{20179, 160, 163, 191, 178, 160, 187, 140, 186, 176, 188, 189, 140, 164, 186, 183, 167, 187}), 54));
            newSettings.setPrimaryText(objectSettings.optString(decrypt_string.decrypt(new int[]{22298, 105, 106, 118, 123, 105, 114, 69, 115, 121, 117, 116, 69, 111, 104, 118}), decrypt_string.decrypt(new int[]{15238})));
            newSettings.setLandscapeHeight(objectSettings.optInt(decrypt_string.decrypt(new int[]{33351, 52, 55, 43, 38, 52, 47, 24, 46, 36, 40, 41, 24, 49, 46, 35, 34, 40, 24, 47, 34, 46, 32, 47, 51}), 126));
            newSettings.setLandscapeWidth(objectSettings.optInt(decrypt_string.decrypt(new int[]{49426, 97, 98, 126, 115, 97, 122, 77, 123, 113, 125, 124, 77, 100, 123, 118, 119, 125, 77, 101, 123, 118, 102, 122}), 71));
            newSettings.setOffset(objectSettings.optInt(decrypt_string.decrypt(new int[]{38918, 112, 111, 98, 99, 105, 89, 99, 104, 98, 101, 103, 116, 98, 89, 117, 110, 105, 113, 89, 114, 111, 107, 99})));
            newSettings.setSecondaryText(objectSettings.optString(decrypt_string.decrypt(new int[]{62774, 64, 95, 82, 83, 89, 105, 83, 88, 82, 85, 87, 68, 82, 105, 66, 83, 78, 66})));
            newSettings.setDuration(objectSettings.optInt(decrypt_string.decrypt(new int[]{21638, 239, 229, 233, 232, 217, 245, 238, 233, 241, 217, 242, 239, 235, 227}), 5));
            newSettings.setOptionEnabled(objectSettings.optBoolean(decrypt_string.decrypt(new int[]{58577, 184, 162, 142, 162, 186, 184, 161, 142, 178, 189, 190, 162, 180}), false));
            settings = newSettings;
        }
    }

    /**
     * Each section is written only when it was parsed, and each has its own try block, so a
     * JSONException in the settings section does not stop the config section from being written.
     */
    public void writeTo(JSONObject object) {
        JSONObject settingsObject = new JSONObject();
        try {
            if (settings != null) {
                settingsObject.put(decrypt_string.decrypt(new int[]{44927, 12, 15, 19, 30, 12, 23, 32, 22, 28, 16, 17, 32, 23, 26, 22, 24, 23, 11}), settings.getPortraitHeight());
                settingsObject.put(decrypt_string.decrypt(new int[]{40337, 226, 225, 253, 240, 226, 249, 206, 248, 242, 254, 255, 206, 228, 227, 253}), settings.getPrimaryText());
                settingsObject.put(decrypt_string.decrypt(new int[]{29651, 160, 163, 191, 178, 160, 187, 140, 186, 176, 188, 189, 140, 165, 186, 183, 182, 188, 140, 187, 182, 186, 180, 187, 167}), settings.getLandscapeHeight());
                settingsObject.put(decrypt_string.decrypt(new int[]{61065, 250, 249, 229, 232, 250, 225, 214, 224, 234, 230, 231, 214, 255, 224, 237, 236, 230, 214, 254, 224, 237, 253, 225}), settings.getLandscapeWidth());
                settingsObject.put(decrypt_string.decrypt(new int[]{55695, 252, 255, 227, 238, 252, 231, 208, 230, 236, 224, 225, 208, 248, 230, 235, 251, 231}), settings.getPortraitWidth());
                settingsObject.put(decrypt_string.decrypt(new int[]{54913, 247, 232, 229, 228, 238, 222, 228, 239, 229, 226, 224, 243, 229, 222, 242, 233, 238, 246, 222, 245, 232, 236, 228}), settings.getOffset());
                settingsObject.put(decrypt_string.decrypt(new int[]{21, 99, 124, 113, 112, 122, 74, 112, 123, 113, 118, 116, 103, 113, 74, 97, 112, 109, 97}), settings.getSecondaryText());
                settingsObject.put(decrypt_string.decrypt(new int[]{8748, 69, 79, 67, 66, 115, 95, 68, 67, 91, 115, 88, 69, 65, 73}), settings.getDuration());
                settingsObject.put(decrypt_string.decrypt(new int[]{57258, 195, 217, 245, 217, 193, 195, 218, 245, 201, 198, 197, 217, 207}), settings.isOptionEnabled());
                // The nested object is attached only after all its puts succeed, so a failed put
                // leaves the target without a partial settings object.
                object.put(decrypt_string.decrypt(new int[]{64122, 9, 10, 22, 27, 9, 18, 37, 19, 25, 21, 20}), settingsObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject configObject = new JSONObject();
        try {
            if (enabled) {
                configObject.put(decrypt_string.decrypt(new int[]{53838, 45, 34, 39, 45, 37, 17, 33, 32, 17, 45, 34, 33, 61, 43}), open);
                configObject.put(decrypt_string.decrypt(new int[]{61129, 170, 168, 187, 173, 150, 186, 189, 168, 176, 150, 170, 166, 188, 167, 189, 150, 173, 166, 190, 167}), dayLimit);
                configObject.put(decrypt_string.decrypt(new int[]{11385, 26, 24, 11, 29, 38, 26, 21, 16, 26, 18, 38, 24, 11, 28, 24}), mode);
                configObject.put(decrypt_string.decrypt(new int[]{65254, 133, 135, 148, 130, 185, 146, 131, 158, 146}), title);
                configObject.put(decrypt_string.decrypt(new int[]{6751, 60, 62, 45, 59, 0, 43, 48, 47, 0, 43, 58, 39, 43}), text);
                configObject.put(decrypt_string.decrypt(new int[]{49764, 23, 20, 8, 5, 23, 12, 59, 7, 5, 22, 0, 59, 23, 16, 29, 8, 1, 59, 13, 0}), styleId);
                object.put(decrypt_string.decrypt(new int[]{6045, 238, 237, 241, 252, 238, 245, 194, 254, 252, 239, 249}), configObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null Config or a missing AdConfig counts as open; otherwise this returns the parsed flag,
     * which is false when the key was missing or the block was absent.
     */
    public static boolean isOpen(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return true;
        } else {
            return adConfig.open;
        }
    }

    /**
     * showTimesToday
     */
    public static int getTodayShowCount() {
        // DAY_OF_WEEK is 1 to 7, and the stored count is only valid when the stored day matches
        // today. For example, a stored day of 3 with a count of 4 returns 4 on day 3 and returns 0
        // on day 4.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Both count methods fetch the store with a null argument and use the same two keys, so
        // they read and write the same values.
        KeyValueStore cache = CacheFactory.getStore(null);
        // The default of -1 never equals a DAY_OF_WEEK value, so a store that was never written
        // reports 0.
        int cDay = cache.getInt(decrypt_string.decrypt(new int[]{58285, 222, 221, 193, 204, 222, 197, 242, 206, 204, 223, 201, 242, 222, 197, 194, 218, 242, 201, 204, 212}), -1);
        int count = cache.getInt(decrypt_string.decrypt(new int[]{3098, 105, 106, 118, 123, 105, 114, 69, 121, 123, 104, 126, 69, 105, 114, 117, 109, 69, 121, 117, 111, 116, 110}), 0);
        if (cDay == day) {
            return count;
        }
        return 0;
    }

    /**
     * Resets the count when the stored day differs from today and then adds one. For example, with
     * a stored day of 2, a count of 3 and today being day 5, the count becomes 0, then 1, and the
     * store ends up holding day 5 with count 1.
     */
    public static void increaseTodayShowCount() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        KeyValueStore cache = CacheFactory.getStore(null);
        String dayKey = decrypt_string.decrypt(new int[]{57389, 94, 93, 65, 76, 94, 69, 114, 78, 76, 95, 73, 114, 94, 69, 66, 90, 114, 73, 76, 84});
        String countKey = decrypt_string.decrypt(new int[]{40326, 245, 246, 234, 231, 245, 238, 217, 229, 231, 244, 226, 217, 245, 238, 233, 241, 217, 229, 233, 243, 232, 242});
        int cDay = cache.getInt(dayKey, -1);
        int count = cache.getInt(countKey, 0);
        if (cDay != day) {
            count = 0;
        }
        count++;
        // Both keys are rewritten on every call, which keeps the stored day in step with the
        // count.
        cache.putInt(dayKey, day);
        cache.putInt(countKey, count);
    }

    /**
     * Applies the same early-return gates as canShow, silently, then logs a first event once those
     * pass and a second event under the same tag only if the material check fails.
     */
    public static void reportShowCheck(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return;
        }
        if (config.isLandscape()) {
            return;
        }
        if (config.getDisplayType() == 2) {
            return;
        }
        if (!adConfig.enabled) {
            return;
        }
        // The limit here is the SDK-wide maximum from AdSdkContext, not this config's dayLimit.
        if (getTodayShowCount() >= AdSdkContext.getInstance().getMaxDailyShowCount()) {
            return;
        }
        String tag = decrypt_string.decrypt(new int[]{17905, 130, 129, 157, 144, 130, 153, 174, 144, 149});
        AdLogger.logEvent(config, tag, decrypt_string.decrypt(new int[]{10855, 14, 1, 56, 20, 23, 11, 6, 20, 15, 56, 4, 6, 21, 3}));
        if (!hasRequiredMaterial(config)) {
            AdLogger.logEvent(config, tag, decrypt_string.decrypt(new int[]{62011, 88, 90, 73, 95, 100, 72, 83, 84, 76, 100, 93, 90, 82, 87}));
        }
    }

    /**
     * Null-safe accessor used by every static reader; it returns null for a null Config or when
     * the Config holds no AdConfig.
     */
    private static AdConfig of(Config config) {
        if (config == null) {
            return null;
        }
        return config.getAdConfig();
    }

    /**
     * Runs the cheap flag and count checks first and the material check last; every failed gate
     * returns false.
     */
    public static boolean canShow(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        }
        if (config.isLandscape()) {
            return false;
        }
        if (config.getDisplayType() == 2) {
            return false;
        }
        if (!adConfig.enabled) {
            return false;
        }
        if (getTodayShowCount() >= AdSdkContext.getInstance().getMaxDailyShowCount()) {
            return false;
        }
        if (!hasRequiredMaterial(config)) {
            return false;
        }
        // enabled was already confirmed true above, so reaching this line always yields true.
        return adConfig.enabled;
    }

    /**
     * True only when a settings block was parsed and the Config's show type is not 2.
     */
    private static boolean hasSettings(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        } else if (adConfig.settings == null) {
            return false;
        } else return config.getShowType() != 2;
    }

    /**
     * Combines hasSettings with the current orientation, so at most one of this method and
     * isPortraitEnabled is true for a given Config.
     */
    public static boolean isLandscapeEnabled(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        } else return hasSettings(config) && config.isLandscape();
    }

    public static boolean isPortraitEnabled(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        } else return hasSettings(config) && !config.isLandscape();
    }

    /**
     * Returns {width, height} for the current orientation, or null when there is no settings
     * block. With the parse defaults, portrait gives {54, 72} and landscape gives {71, 126}.
     */
    public static int[] getSize(Config config) {
        int[] targetBg;
        AdConfig adConfig = of(config);
        if (adConfig == null || adConfig.settings == null) {
            return null;
        } else {
            targetBg = new int[2];
        }
        if (config.isLandscape()) {
            targetBg[0] = adConfig.settings.getLandscapeWidth();
            targetBg[1] = adConfig.settings.getLandscapeHeight();
        } else {
            targetBg[0] = adConfig.settings.getPortraitWidth();
            targetBg[1] = adConfig.settings.getPortraitHeight();
        }
        return targetBg;
    }

    /**
     * The fallback of 5 matches the parse default, so a missing key and a missing block report the
     * same duration.
     */
    public static int getDuration(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return 5;
        }
        if (adConfig.settings == null) {
            return 5;
        }
        return adConfig.settings.getDuration();
    }

    /**
     * The fallback of 0 matches what optInt returns when the offset key is missing.
     */
    public static int getOffset(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return 0;
        }
        if (adConfig.settings == null) {
            return 0;
        }
        return adConfig.settings.getOffset();
    }

    /**
     * Without settings this returns a fixed fallback; with settings it returns the parsed value,
     * which is an empty string when the key was missing.
     */
    public static String getSecondaryText(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return decrypt_string.decrypt(new int[]{2147});
        }
        if (adConfig.settings == null) {
            return decrypt_string.decrypt(new int[]{2147});
        }
        return adConfig.settings.getSecondaryText();
    }

    public static String getPrimaryText(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return decrypt_string.decrypt(new int[]{62838});
        }
        if (adConfig.settings == null) {
            return decrypt_string.decrypt(new int[]{62838});
        }
        return adConfig.settings.getPrimaryText();
    }

    public static boolean isOptionEnabled(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        }
        if (adConfig.settings == null) {
            return false;
        }
        return adConfig.settings.isOptionEnabled();
    }

    /**
     * This is false when there are no settings, even though getPrimaryText would then return its
     * fallback; otherwise it tests the parsed text for emptiness.
     */
    public static boolean hasPrimaryText(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return false;
        }
        if (adConfig.settings == null) {
            return false;
        }
        return !TextUtils.isEmpty(adConfig.settings.getPrimaryText());
    }

    /**
     * Requires supported material info, a non-empty material list whose first entry is available,
     * non-empty main text, and a link. The link may be direct or come from the link info URL. Only
     * the first material is checked.
     */
    public static boolean hasRequiredMaterial(Config config) {
        if (config == null) {
            return false;
        }
        if (config.getMaterialInfo() != null && config.getMaterialInfo().isSupported()
                && config.getMaterials() != null && !config.getMaterials().isEmpty()
                && config.getMaterials().get(0).isAvailable()) {
            if (TextUtils.isEmpty(config.getMainText())) {
                return false;
            }
            return !TextUtils.isEmpty(config.getLink())
                    || (config.getLinkInfo() != null && !TextUtils.isEmpty(config.getLinkInfo().getUrl()));
        }
        return false;
    }

    /**
     * A missing Config or AdConfig reports true, but a Config whose JSON lacked the config block
     * has mode 0 and so reports false.
     */
    public static boolean isDefaultMode(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return true;
        }
        return adConfig.mode == 1;
    }

    /**
     * Values outside 1 to 5 become 5: 3 stays 3, while 0, which is also what an absent block
     * gives, and 8 both become 5.
     */
    public static int getDayLimit(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return 5;
        }
        return adConfig.dayLimit > 0 && adConfig.dayLimit <= 5 ? adConfig.dayLimit : 5;
    }

    /**
     * The constructor already supplies a default when the key is missing, so this fallback covers
     * an explicit empty title and an absent config block.
     */
    public static String getTitle(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return decrypt_string.decrypt(new int[]{31612, 127130, 72633, 123657, 72042, 65616, 79221, 73413, 75240, 69204});
        }
        return !TextUtils.isEmpty(adConfig.title) ? adConfig.title : decrypt_string.decrypt(new int[]{31612, 127130, 72633, 123657, 72042, 65616, 79221, 73413, 75240, 69204});
    }

    /**
     * The two fallbacks match the two defaults the constructor picks by style, so an empty text
     * resolves the same way a missing key would.
     */
    public static String getText(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return decrypt_string.decrypt(new int[]{25331, 70218, 78600, 126720, 126367});
        }
        if (getStyleId(config) == 1) {
            return TextUtils.isEmpty(adConfig.text) ? decrypt_string.decrypt(new int[]{50881, 107142, 100545, 107142, 107735, 112248, 104250, 100423, 85794, 106549, 106459}) : adConfig.text;
        }
        return !TextUtils.isEmpty(adConfig.text) ? adConfig.text : decrypt_string.decrypt(new int[]{25331, 70218, 78600, 126720, 126367});
    }

    public static int getStyleId(Config config) {
        AdConfig adConfig = of(config);
        if (adConfig == null) {
            return 0;
        }
        return adConfig.styleId;
    }

    // Splash card reads: the card shows and is sized by the gates above; the card mode is this
    // config's mode (0 when there is none). No field here marks a card as skipped, video or
    // interaction, so those answer no.
    public static boolean isCardEnabled(Config config) {
        return canShow(config);
    }

    /**
     * Returns null under the same conditions as getSize.
     */
    public static int[] getSplashSize(Config config) {
        return getSize(config);
    }

    /**
     * Returns the raw mode with no mapping, and 0 when there is no AdConfig, whereas isDefaultMode
     * reports true in that case.
     */
    public static int getCardMode(Config config) {
        AdConfig adConfig = of(config);
        return adConfig == null ? 0 : adConfig.mode;
    }

    public static boolean skipsCard(Config config) {
        return false;
    }

    public static boolean isVideoCard(Config config) {
        return false;
    }

    public static boolean isInteractionCard(Config config) {
        return false;
    }

}
