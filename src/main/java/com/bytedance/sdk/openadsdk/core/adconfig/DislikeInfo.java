/*
 * Dislike-control settings read from a nested JSON object; the mere presence of that object turns
 * the feature on. The private setters clamp position to 1–4, display type to 1–3 and the minimum
 * interval to at least 3, and they replace empty text with a default chosen by display type. The
 * static accessors fetch the instance from a Config and fall back to fixed values when it is
 * missing: position 1, type 1, delay 5, interval 10 and a default text. shouldShow is true only
 * for live ads at position 3 or 4, and toJson writes the values back only when enabled.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class DislikeInfo {

    private boolean enabled = false;

    private int position;
    private String text;
    private int displayType;
    private int delay;
    private int minInterval;

    /**
     * parent must be non-null. If the nested object is missing, enabled stays false, every int is
     * 0 and text is null. Defaults for missing keys are position 1, display type 1, delay 5 and
     * min interval 10. A missing text is replaced by setText.
     */
    public DislikeInfo(JSONObject parent) {
        JSONObject json = parent.optJSONObject(decrypt_string.decrypt(new int[] {49885, 175, 184, 170, 188, 175, 185, 130, 177, 180, 171, 184}));
        if (json != null) {
            enabled = true;

            setPosition(json.optInt(decrypt_string.decrypt(new int[] {17347, 177, 166, 180, 162, 177, 167, 156, 175, 170, 181, 166, 156, 183, 186, 179, 166}), 1));
            setDisplayType(json.optInt(decrypt_string.decrypt(new int[] {31639, 229, 242, 224, 246, 229, 243, 200, 251, 254, 225, 242, 200, 228, 227, 238, 251, 242}), 1));
            // the default text depends on the display type, so it is read afterwards
            setText(json.optString(decrypt_string.decrypt(new int[] {36964, 22, 1, 19, 5, 22, 0, 59, 8, 13, 18, 1, 59, 16, 1, 28, 16})));
            // Delay is stored unclamped. getDelay raises negative values to 0 when it is read.
            setDelay(json.optInt(decrypt_string.decrypt(new int[] {4412, 78, 89, 75, 93, 78, 88, 99, 79, 72, 93, 78, 72, 99, 72, 85, 81, 89}), 5));
            setMinInterval(json.optInt(decrypt_string.decrypt(new int[] {1374, 44, 59, 41, 63, 44, 58, 1, 61, 50, 49, 45, 59, 1, 42, 55, 51, 59}), 10));
        }
    }

    public static int getDisplayType(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return 1;
        }
        return info.displayType;
    }

    private static DislikeInfo getConfig(Config config) {
        if (config == null) {
            return null;
        }
        return config.getDislikeInfo();
    }

    public static int getPosition(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return 1;
        }
        return info.position;
    }

    public static boolean shouldShow(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return false;
        }
        if (!info.enabled) {
            return false;
        }
        // For live ads, only positions 3 and 4 show the control. Non-live ads never show it,
        // whatever their position.
        if (LiveConfig.getInstance().isLiveAd(config)) {
            if (info.position == 3 || info.position == 4) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static int getMinInterval(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return 10;
        }
        // The setter already keeps values at 3 or more. This max still matters for an instance
        // built without the nested object: its stored 0 reads back as 3.
        return Math.max(info.minInterval, 3);
    }

    public static String getText(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return decrypt_string.decrypt(new int[] {56076, 100535, 113050, 85247, 86734, 109575, 110072, 114593, 6, 100579, 112860, 100673, 57, 127, 88251, 99483, 98906, 100797, 102378});
        }
        // If the instance was built without the nested object, text is null, and this returns
        // null.
        return info.text;
    }

    public static int getDelay(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return 5;
        }
        // A negative stored delay, for example -2, is returned as 0.
        return Math.max(info.delay, 0);
    }

    /**
     * A missing or disabled instance counts as the default position. Otherwise only position 1
     * does.
     */
    public static boolean isDefaultPosition(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return true;
        }
        if (!info.enabled) {
            return true;
        }
        return info.position == 1;
    }

    public void toJson(JSONObject json) {
        if (!enabled) {
            // DO NOT SERIALIZE IF NOT ENABLED
            return;
        }

        try {
            JSONObject target = new JSONObject();
            target.put(decrypt_string.decrypt(new int[] {2936, 10, 29, 15, 25, 10, 28, 39, 20, 17, 14, 29, 39, 12, 1, 8, 29}), position);
            target.put(decrypt_string.decrypt(new int[] {45043, 129, 150, 132, 146, 129, 151, 172, 159, 154, 133, 150, 172, 128, 135, 138, 159, 150}), displayType);
            target.put(decrypt_string.decrypt(new int[] {18520, 42, 61, 47, 57, 42, 60, 7, 52, 49, 46, 61, 7, 44, 61, 32, 44}), text);
            target.put(decrypt_string.decrypt(new int[] {23426, 240, 231, 245, 227, 240, 230, 221, 241, 246, 227, 240, 246, 221, 246, 235, 239, 231}), delay);
            target.put(decrypt_string.decrypt(new int[] {31898, 232, 255, 237, 251, 232, 254, 197, 249, 246, 245, 233, 255, 197, 238, 243, 247, 255}), minInterval);
            json.put(decrypt_string.decrypt(new int[] {29982, 108, 123, 105, 127, 108, 122, 65, 114, 119, 104, 123}), target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Out-of-range values fall back to 1; for example, 0 or 7 become 1.
     */
    private void setPosition(int position) {
        switch (position) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                position = 1;
        }
        this.position = position;
    }

    private void setMinInterval(int minInterval) {
        // Values at or below 3 become 3, so 2 becomes 3 and 10 stays 10.
        if (minInterval <= 3) {
            minInterval = 3;
        }
        this.minInterval = minInterval;
    }

    /**
     * Out-of-range values fall back to 1; for example, 5 becomes 1.
     */
    private void setDisplayType(int displayType) {
        switch (displayType) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                displayType = 1;
        }
        this.displayType = displayType;
    }

    public static boolean isEnabled(Config config) {
        DislikeInfo info = getConfig(config);
        if (info == null) {
            return false;
        }
        return info.enabled;
    }

    private void setText(String text) {
        // Null or empty text is replaced by a default. Display type 3 gets one string, and types 1
        // and 2 get the other, so displayType must already be set.
        if (TextUtils.isEmpty(text)) {
            if (displayType == 3) {
                text = decrypt_string.decrypt(new int[] {53931, 158, 216, 100005, 102061, 105617, 105931, 86849, 98307, 110840, 101803, 110653, 83288, 161, 99715, 110653, 83288, 88937, 107936, 107615, 112134, 161, 98628, 110971, 98534, 158, 216, 86300, 101692, 101373, 98330, 99917});
            } else {
                text = decrypt_string.decrypt(new int[] {2731, 88336, 92221, 105816, 99177, 97696, 97375, 93702, 161, 88388, 92539, 88294, 158, 216, 100636, 87356, 87037, 88090, 89677});
            }
        }
        this.text = text;
    }

    /**
     * This setter is public and does not clamp, unlike the private setters. Negative values are
     * handled only by getDelay.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }
}
