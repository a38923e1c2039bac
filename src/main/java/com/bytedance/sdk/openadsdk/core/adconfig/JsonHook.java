/*
 * Parses an optional nested hook object out of a config JSON into video, text and timing fields,
 * and can write those fields back out the same way. A hook counts as enabled only when that nested
 * object was present at construction. The static getters take a Config, reach its hook through
 * configOf, and return 0 or a decrypted one-character fallback when either the config or its hook
 * is null. The timeout is kept within 1 to 300 seconds by setTimeoutSeconds, which the constructor
 * also goes through.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONObject;

public class JsonHook {

    /**
     * Set only by the constructor, and only when the nested object exists. writeJson and
     * isEnabledIn both depend on it.
     */
    private boolean enabled;
    private int timeoutSeconds;
    private int skipCount;
    private String slotId;
    private int videoHeight;
    private int videoWidth;
    private String videoUrl;
    private String description;
    private int playDuration;
    private String title;
    private int fileSize;
    private String imageUrl;
    private int playCount;
    // Not read from the hook's JSON (no key for them is named here), so they stay 0.
    private int extraType;
    private int extraTime;

    /**
     * A null argument, or JSON without the nested key, leaves every field at its Java default:
     * disabled, zero ints, null strings.
     */
    public JsonHook(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject hookJson = json.optJSONObject(decrypt_string.decrypt(new int[]{36808, 164, 161, 190, 173, 151, 169, 172}));
        if (hookJson != null) {
            this.enabled = true;
            // The default of 60 goes through the setter unchanged. For example, a stored 0 becomes
            // 60, 500 becomes 60, and 120 is kept.
            setTimeoutSeconds(hookJson.optInt(decrypt_string.decrypt(new int[]{347, 55, 50, 45, 62, 4, 40, 51, 52, 44, 4, 47, 50, 54, 62}), 60));
            // optString returns an empty string for an absent key, so string fields of a parsed
            // hook are non-null. They stay null only when no hook object was found.
            this.title = hookJson.optString(decrypt_string.decrypt(new int[]{58762, 230, 227, 252, 239, 213, 235, 255, 254, 226, 229, 248, 213, 228, 227, 233, 225, 228, 235, 231, 239}));
            // playCount and skipCount default to -1 when their key is absent, while the other int
            // keys default to 0.
            this.playCount = hookJson.optInt(decrypt_string.decrypt(new int[]{22142, 18, 23, 8, 27, 33, 31, 11, 10, 22, 17, 12, 33, 24, 17, 18, 18, 17, 9, 27, 12, 33, 29, 17, 11, 16, 10}), -1);
            this.skipCount = hookJson.optInt(decrypt_string.decrypt(new int[]{41724, 144, 149, 138, 153, 163, 139, 157, 136, 159, 148, 163, 159, 147, 137, 146, 136}), -1);
            this.slotId = hookJson.optString(decrypt_string.decrypt(new int[]{4555, 167, 162, 189, 174, 148, 175, 174, 184, 168, 185, 162, 187, 191, 162, 164, 165}));
            this.description = hookJson.optString(decrypt_string.decrypt(new int[]{21203, 191, 186, 165, 182, 140, 181, 182, 182, 183, 140, 166, 161, 191}));
            this.imageUrl = hookJson.optString(decrypt_string.decrypt(new int[]{33336, 84, 81, 78, 93, 103, 91, 87, 78, 93, 74, 103, 81, 85, 89, 95, 93, 103, 77, 74, 84}));
            this.videoUrl = hookJson.optString(decrypt_string.decrypt(new int[]{11069, 81, 84, 75, 88, 98, 92, 75, 92, 73, 92, 79, 98, 72, 79, 81}));
            this.videoWidth = hookJson.optInt(decrypt_string.decrypt(new int[]{31246, 98, 103, 120, 107, 81, 111, 120, 111, 122, 111, 124, 81, 121, 103, 106, 122, 102}));
            this.videoHeight = hookJson.optInt(decrypt_string.decrypt(new int[]{37393, 125, 120, 103, 116, 78, 112, 103, 112, 101, 112, 99, 78, 121, 116, 120, 118, 121, 101}));
            this.playDuration = hookJson.optInt(decrypt_string.decrypt(new int[]{17608, 164, 161, 190, 173, 151, 171, 167, 190, 173, 186, 151, 191, 161, 172, 188, 160}));
            this.fileSize = hookJson.optInt(decrypt_string.decrypt(new int[]{52397, 193, 196, 219, 200, 242, 206, 194, 219, 200, 223, 242, 197, 200, 196, 202, 197, 217}));
        }
    }

    /**
     * The fallback of 0 applies only when there is no hook. A parsed hook that lacked the key
     * still returns -1 here, as set in the constructor.
     */
    public static int getSkipCount(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.skipCount;
    }

    public static int getVideoHeight(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.videoHeight;
    }

    /**
     * Without a hook the result is a fixed decrypted string, not null. With a hook it is whatever
     * the constructor stored, which may be null when the hook was built from JSON lacking the
     * nested object.
     */
    public static String getVideoUrl(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return decrypt_string.decrypt(new int[]{13014});
        }
        return jsonHook.videoUrl;
    }

    public static int getTimeoutSeconds(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.timeoutSeconds;
    }

    public static int getPlayCount(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.playCount;
    }

    public static String getImageUrl(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return decrypt_string.decrypt(new int[]{16590});
        }
        return jsonHook.imageUrl;
    }

    public static String getSlotId(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return decrypt_string.decrypt(new int[]{32757});
        }
        return jsonHook.slotId;
    }

    public static int getFileSize(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.fileSize;
    }

    public static int getVideoWidth(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return 0;
        }
        return jsonHook.videoWidth;
    }

    /**
     * The single null guard shared by every static getter. The Config may exist yet return a null
     * hook, and each caller treats that the same as a null Config.
     */
    private static JsonHook configOf(Config config) {
        if (config == null) {
            return null;
        }
        return config.getJsonHook();
    }

    public static int getExtraType(Config config) {
        JsonHook jsonHook = configOf(config);
        return jsonHook == null ? 0 : jsonHook.extraType;
    }

    public static int getExtraTime(Config config) {
        JsonHook jsonHook = configOf(config);
        return jsonHook == null ? 0 : jsonHook.extraTime;
    }

    public static String getDescription(Config config) {
        JsonHook configOf = configOf(config);
        if (configOf == null) {
            return decrypt_string.decrypt(new int[]{40253});
        }
        return configOf.description;
    }

    public static int getPlayDuration(Config config) {
        JsonHook configOf = configOf(config);
        if (configOf == null) {
            return 0;
        }
        return configOf.playDuration;
    }

    public static String getTitle(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return decrypt_string.decrypt(new int[]{12373});
        }
        return jsonHook.title;
    }

    /**
     * True only for an instance built from JSON that contained the nested hook object.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A disabled hook writes nothing. Values go into a fresh nested object that is attached to
     * target only as the last step. A failure part-way therefore leaves target untouched.
     */
    public void writeJson(JSONObject target) {
        if (!this.enabled) {
            return;
        }
        try {
            // The nested keys written here come from their own decrypt_string arrays, which differ
            // from the arrays used when parsing.
            JSONObject hookJson = new JSONObject();
            String decrypted = decrypt_string.decrypt(new int[]{63197, 177, 180, 171, 184, 130, 174, 181, 178, 170, 130, 169, 180, 176, 184});
            hookJson.put(decrypted, this.timeoutSeconds);
            decrypted = decrypt_string.decrypt(new int[]{53451, 167, 162, 189, 174, 148, 170, 190, 191, 163, 164, 185, 148, 165, 162, 168, 160, 165, 170, 166, 174});
            hookJson.put(decrypted, this.title);
            decrypted = decrypt_string.decrypt(new int[]{59664, 124, 121, 102, 117, 79, 113, 101, 100, 120, 127, 98, 79, 118, 127, 124, 124, 127, 103, 117, 98, 79, 115, 127, 101, 126, 100});
            hookJson.put(decrypted, this.playCount);
            decrypted = decrypt_string.decrypt(new int[]{44302, 98, 103, 120, 107, 81, 121, 111, 122, 109, 102, 81, 109, 97, 123, 96, 122});
            hookJson.put(decrypted, this.skipCount);
            decrypted = decrypt_string.decrypt(new int[]{24075, 103, 98, 125, 110, 84, 111, 110, 120, 104, 121, 98, 123, 127, 98, 100, 101});
            hookJson.put(decrypted, this.slotId);
            decrypted = decrypt_string.decrypt(new int[]{17978, 86, 83, 76, 95, 101, 92, 95, 95, 94, 101, 79, 72, 86});
            hookJson.put(decrypted, this.description);
            decrypted = decrypt_string.decrypt(new int[]{51070, 18, 23, 8, 27, 33, 29, 17, 8, 27, 12, 33, 23, 19, 31, 25, 27, 33, 11, 12, 18});
            hookJson.put(decrypted, this.imageUrl);
            decrypted = decrypt_string.decrypt(new int[]{12090, 86, 83, 76, 95, 101, 91, 76, 91, 78, 91, 72, 101, 79, 72, 86});
            hookJson.put(decrypted, this.videoUrl);
            decrypted = decrypt_string.decrypt(new int[]{56960, 236, 233, 246, 229, 223, 227, 239, 246, 229, 242, 223, 247, 233, 228, 244, 232});
            hookJson.put(decrypted, this.playDuration);
            decrypted = decrypt_string.decrypt(new int[]{10836, 56, 61, 34, 49, 11, 55, 59, 34, 49, 38, 11, 60, 49, 61, 51, 60, 32});
            hookJson.put(decrypted, this.fileSize);
            decrypted = decrypt_string.decrypt(new int[]{54945, 205, 200, 215, 196, 254, 192, 215, 192, 213, 192, 211, 254, 214, 200, 197, 213, 201});
            hookJson.put(decrypted, this.videoWidth);
            decrypted = decrypt_string.decrypt(new int[]{7916, 128, 133, 154, 137, 179, 141, 154, 141, 152, 141, 158, 179, 132, 137, 133, 139, 132, 152});
            hookJson.put(decrypted, this.videoHeight);
            // The nested object is attached under its key only after all of its fields were put.
            // An existing value under that key in target is replaced.
            decrypted = decrypt_string.decrypt(new int[]{53416, 196, 193, 222, 205, 247, 201, 204});
            target.put(decrypted, hookJson);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false both for a null Config and for a Config without a hook, so callers cannot tell
     * the two apart.
     */
    public static boolean isEnabledIn(Config config) {
        JsonHook jsonHook = configOf(config);
        if (jsonHook == null) {
            return false;
        }
        return jsonHook.enabled;
    }

    /**
     * Accepts 1 to 300 inclusive. For example, 0 or 301 become 60, while 1 and 300 are kept
     * unchanged.
     */
    public void setTimeoutSeconds(int seconds) {
        this.timeoutSeconds = (seconds < 1 || seconds > 300) ? 60 : seconds;
    }
}
