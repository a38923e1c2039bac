/*
 * A value object parsed from JSON: fromJson copies eighteen fields using the opt getters, so
 * absent keys fall back to 0, false or "". isEnabled combines the boolean flag with a positive
 * interval. There are two serializers. toJson writes all eighteen fields. toBriefJson writes a
 * ten-field subset that leaves out the flag, count, level, window, format, sign, host and name.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownInfo {

    /**
     * Until fromJson fills them, the fields hold Java defaults. An instance made with the implicit
     * constructor outside fromJson therefore has null strings, not empty ones.
     */
    private long timestamp;
    private long duration;
    private boolean enabled;
    private String title;
    private String url;
    private int count;
    private long window;
    private int type;
    private long size;
    private String path;
    private long expireTime;

    private long interval;
    private String format;
    private String sign;
    private int level;
    private String host;
    private String label;
    private String name;

    /**
     * A null argument returns null rather than an empty instance, so callers must check for null.
     * For missing keys, optLong and optInt give 0, optBoolean gives false and optString gives "".
     */
    public static CountdownInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        CountdownInfo info = new CountdownInfo();
        info.timestamp = json.optLong(decrypt_string.decrypt(new int[] {15054, 187, 189, 171, 188, 145, 167, 170}));
        info.title = json.optString(decrypt_string.decrypt(new int[] {14458, 25, 21, 15, 10, 21, 20, 37, 23, 31, 14, 27, 37, 19, 30}));
        info.url = json.optString(decrypt_string.decrypt(new int[] {27375, 154, 129, 134, 158, 154, 138, 176, 134, 139}));
        info.duration = json.optLong(decrypt_string.decrypt(new int[] {30482, 118, 119, 100, 123, 113, 119, 77, 123, 118}));
        info.enabled =
                json.optBoolean(decrypt_string.decrypt(new int[] {50108, 212, 221, 207, 227, 223, 211, 201, 204, 211, 210}));
        info.count = json.optInt(decrypt_string.decrypt(new int[] {29604, 199, 203, 209, 212, 203, 202, 251, 215, 199, 193, 202, 193}));
        info.type = json.optInt(decrypt_string.decrypt(new int[] {12190, 234, 231, 238, 251}));
        info.size = json.optLong(decrypt_string.decrypt(new int[] {40844, 248, 228, 254, 233, 255, 228, 227, 224, 232}));
        info.path = json.optString(decrypt_string.decrypt(new int[] {27499, 24, 8, 14, 5, 14, 52, 0, 14, 18}));
        info.expireTime = json.optLong(decrypt_string.decrypt(new int[] {24564, 149, 151, 128, 157, 130, 157, 128, 141, 171, 157, 144}));
        info.interval = json.optLong(decrypt_string.decrypt(new int[] {43036, 125, 113, 115, 105, 114, 104}));
        info.level = json.optInt(decrypt_string.decrypt(new int[] {61778, 51, 49, 38, 59, 61, 60}));
        info.window = json.optLong(decrypt_string.decrypt(new int[] {59637, 134, 129, 140, 153, 144}));
        info.format = json.optString(decrypt_string.decrypt(new int[] {63754, 121, 126, 107, 120, 126, 85, 126, 99, 103, 111}));
        info.sign = json.optString(decrypt_string.decrypt(new int[] {680, 205, 208, 216, 193, 218, 205, 247, 220, 193, 197, 205}));
        info.host = json.optString(decrypt_string.decrypt(new int[] {18370, 160, 183, 182, 182, 173, 172, 157, 182, 167, 186, 182}));
        info.label = json.optString(decrypt_string.decrypt(new int[] {15935, 90, 71, 75, 77, 94}));
        info.name = json.optString(decrypt_string.decrypt(new int[] {24841, 125, 102, 104, 122, 125}));
        return info;
    }

    public boolean isEnabled() {
        // Both conditions must hold. For example, flag true with interval 0 (what a missing key
        // gives) returns false, while flag true with interval 30 returns true. A negative interval
        // also counts as disabled.
        return enabled && interval > 0;
    }

    /**
     * Writes only ten of the fields, namely timestamp, title, url, duration, type, path,
     * expireTime, interval, size and label. The result cannot be used to rebuild the flag, count,
     * level, window, format, sign, host or name.
     */
    public JSONObject toBriefJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {41716, 129, 135, 145, 134, 171, 157, 144}), timestamp);
            json.put(decrypt_string.decrypt(new int[] {7504, 51, 63, 37, 32, 63, 62, 15, 61, 53, 36, 49, 15, 57, 52}), title);
            json.put(decrypt_string.decrypt(new int[] {39018, 31, 4, 3, 27, 31, 15, 53, 3, 14}), url);
            json.put(decrypt_string.decrypt(new int[] {35891, 87, 86, 69, 90, 80, 86, 108, 90, 87}), duration);
            json.put(decrypt_string.decrypt(new int[] {26987, 31, 18, 27, 14}), type);
            json.put(decrypt_string.decrypt(new int[] {45754, 201, 217, 223, 212, 223, 229, 209, 223, 195}), path);
            json.put(decrypt_string.decrypt(new int[] {11371, 10, 8, 31, 2, 29, 2, 31, 18, 52, 2, 15}), expireTime);
            json.put(decrypt_string.decrypt(new int[] {52642, 212, 195, 206, 215, 199}), interval);
            json.put(decrypt_string.decrypt(new int[] {5481, 29, 1, 27, 12, 26, 1, 6, 5, 13}), size);
            json.put(decrypt_string.decrypt(new int[] {19141, 160, 189, 177, 183, 164}), label);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only if a put threw. The object then holds just the keys added before the
        // failure.
        return json;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the title field, the same value both serializers write.
     */
    public String getToastText() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Writes every field, including the eight that toBriefJson leaves out, so nothing is lost in
     * the output.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {41879, 226, 228, 242, 229, 200, 254, 243}), timestamp);
            json.put(decrypt_string.decrypt(new int[] {1242, 185, 181, 175, 170, 181, 180, 133, 183, 191, 174, 187, 133, 179, 190}), title);
            json.put(decrypt_string.decrypt(new int[] {7493, 48, 43, 44, 52, 48, 32, 26, 44, 33}), url);
            json.put(decrypt_string.decrypt(new int[] {3500, 200, 201, 218, 197, 207, 201, 243, 197, 200}), duration);
            json.put(decrypt_string.decrypt(new int[] {15292, 212, 221, 207, 227, 223, 211, 201, 204, 211, 210}), enabled);
            json.put(decrypt_string.decrypt(new int[] {30634, 201, 197, 223, 218, 197, 196, 245, 217, 201, 207, 196, 207}), count);
            json.put(decrypt_string.decrypt(new int[] {44944, 228, 233, 224, 245}), type);
            json.put(decrypt_string.decrypt(new int[] {51650, 182, 170, 176, 167, 177, 170, 173, 174, 166}), size);
            json.put(decrypt_string.decrypt(new int[] {30444, 159, 143, 137, 130, 137, 179, 135, 137, 149}), path);
            json.put(decrypt_string.decrypt(new int[] {48501, 20, 22, 1, 28, 3, 28, 1, 12, 42, 28, 17}), expireTime);
            json.put(decrypt_string.decrypt(new int[] {2915, 2, 14, 12, 22, 13, 23}), interval);
            json.put(decrypt_string.decrypt(new int[] {4121, 120, 122, 109, 112, 118, 119}), level);
            json.put(decrypt_string.decrypt(new int[] {57602, 113, 118, 123, 110, 103}), window);
            json.put(decrypt_string.decrypt(new int[] {52251, 104, 111, 122, 105, 111, 68, 111, 114, 118, 126}), format);
            json.put(decrypt_string.decrypt(new int[] {64173, 200, 213, 221, 196, 223, 200, 242, 217, 196, 192, 200}), sign);
            json.put(decrypt_string.decrypt(new int[] {15361, 99, 116, 117, 117, 110, 111, 94, 117, 100, 121, 117}), host);
            json.put(decrypt_string.decrypt(new int[] {7122, 183, 170, 166, 160, 179}), label);
            json.put(decrypt_string.decrypt(new int[] {15922, 70, 93, 83, 65, 70}), name);
            return json;
        } catch (JSONException e) {
            // A put failure is only printed, and the partly filled object is returned by the line
            // below.
            e.printStackTrace();
        }
        return json;
    }

}
