/*
 * Holds the log-upload settings (enabled flag, max size, count, interval) and converts them from
 * and to JSON. parse accepts a string or a JSONObject, and toString writes the four values back
 * under fixed keys. Missing keys read as 0 or false rather than failing.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadConfig {
    private boolean enabled;
    private int maxSize;
    private int count;
    private int interval;

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Returns JSON rather than a plain description. If a put fails, the error is printed and the
     * keys added so far are returned.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(com.common.decrypt_string.decrypt(new int[]{24128, 37, 56, 48, 41, 50, 37, 31, 36, 33, 57, 51}), getMaxSize());
            json.put(com.common.decrypt_string.decrypt(new int[]{14757, 201, 202, 194, 250, 201, 192, 211, 192, 201}), getCount());
            json.put(com.common.decrypt_string.decrypt(new int[]{42464, 141, 129, 152, 191, 147, 137, 154, 133}), getInterval());
            json.put(com.common.decrypt_string.decrypt(new int[]{43719, 174, 180, 152, 168, 183, 162, 169}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Returns null for a null or empty string and for malformed JSON, logging a warning in that
     * case, so callers must handle null. Well-formed input such as "{}" still yields a config.
     */
    public static UploadConfig parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            return parse(json);
        } catch (JSONException e) {
            LogUtils.warn(com.common.decrypt_string.decrypt(new int[]{51368, 235, 228, 199, 207, 235, 199, 198, 206, 193, 207}), com.common.decrypt_string
                    .decrypt(new int[]{7161, 137, 152, 139, 138, 156, 217, 159, 152, 144, 149, 156, 157, 195}) + e);
        }

        return null;
    }

    /**
     * Uses optInt and optBoolean, so absent or non-numeric values become 0 and false. For example,
     * {} gives a disabled config with max size, count and interval all 0. Only a null object
     * returns null.
     */
    public static UploadConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        UploadConfig config = new UploadConfig();
        config.setMaxSize(json.optInt(com.common.decrypt_string
                .decrypt(new int[]{42430, 219, 198, 206, 215, 204, 219, 225, 218, 223, 199, 205})));
        config.setCount(json.optInt(
                com.common.decrypt_string.decrypt(new int[]{23954, 254, 253, 245, 205, 254, 247, 228, 247, 254})));
        config.setInterval(json.optInt(
                com.common.decrypt_string.decrypt(new int[]{55998, 211, 223, 198, 225, 205, 215, 196, 219})));
        config.setEnabled(
                json.optBoolean(
                        com.common.decrypt_string.decrypt(new int[]{55841, 72, 82, 126, 78, 81, 68, 79}))
        );
        return config;
    }
}
