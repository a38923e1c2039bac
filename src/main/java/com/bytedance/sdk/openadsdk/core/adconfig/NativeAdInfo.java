/*
 * Holds one ad-config entry made of priority, sequence, retry count, five strings, mode and
 * version, with plain getters and setters. toJson writes seven fields into a new JSONObject:
 * priority, name, value, title, retry count, url and label. fromJson reads the same seven back
 * with optInt and optString, and toString returns the toJson text. Sequence, mode and version are
 * reached only through their setters and getters, so they do not carry over a toJson/fromJson
 * round trip.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class NativeAdInfo {
    private int priority;
    private int sequence;
    private int retryCount;
    private String name;
    private String value;
    private String label;
    private String url;
    private String title;

    public int getSequence() {
        return sequence;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JSONObject toJson() {
        // Keys are rebuilt on every call. fromJson builds its own key arrays, so a key changed
        // here must be changed there too or the round trip loses that field.
        final String PRIORITY_JSON = decrypt_string.decrypt(new int[]{40175, 152, 140, 176, 156, 132, 134, 159, 176, 155, 150, 159, 138});
        final String NAME_JSON = decrypt_string.decrypt(new int[]{10056, 63, 43, 23, 37, 33, 38, 33, 41, 56, 56, 23, 36, 33, 38, 35});
        final String VALUE_JSON = decrypt_string.decrypt(new int[]{26920, 73, 76, 94, 119, 65, 76});
        final String TITLE_JSON = decrypt_string.decrypt(new int[]{37800, 219, 193, 220, 205, 247, 193, 204});
        final String RETRY_COUNT = decrypt_string.decrypt(new int[]{64801, 86, 66, 126, 78, 81, 68, 79, 126, 76, 68, 85, 73, 78, 69});

        final String URL_JSON = decrypt_string.decrypt(new int[]{16645, 114, 102, 90, 104, 108, 107, 108, 100, 117, 117, 90, 118, 97, 110});
        final String LABEL_JSON = decrypt_string.decrypt(new int[]{4244, 227, 247, 203, 245, 228, 228, 253, 240});
        JSONObject json = new JSONObject();
        // If any put throws, the fields put before it stay and that partial object is still
        // returned, never null.
        try {
            json.put(PRIORITY_JSON, getPriority());
            // Android's JSONObject.put removes the key when the value is null, so a null name,
            // value, title, url or label is left out of the output. fromJson then reads it back as
            // "" rather than null.
            json.put(NAME_JSON, getName());
            json.put(VALUE_JSON, getValue());
            json.put(TITLE_JSON, getTitle());
            json.put(RETRY_COUNT, getRetryCount());
            json.put(URL_JSON, getUrl());
            json.put(LABEL_JSON, getLabel());
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{33886, 42, 49, 13, 42, 44, 55, 48, 57, 126, 56, 63, 55, 50, 59, 58, 100}) + e.getMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        // Builds a fresh JSONObject on every call, so later setter changes always show up.
        return toJson().toString();
    }

    /**
     * Returns null only for a null argument. A missing or non-numeric int key gives 0, and a
     * missing string key gives "", so the string fields are never null after this method.
     */
    public static NativeAdInfo fromJson(JSONObject json) {
        final String PRIORITY_JSON = decrypt_string.decrypt(new int[]{41821, 42, 62, 2, 46, 54, 52, 45, 2, 41, 36, 45, 56});
        final String NAME_JSON = decrypt_string.decrypt(new int[]{50418, 133, 145, 173, 159, 155, 156, 155, 147, 130, 130, 173, 158, 155, 156, 153});
        final String VALUE_JSON = decrypt_string.decrypt(new int[]{1562, 123, 126, 108, 69, 115, 126});
        final String TITLE_JSON = decrypt_string.decrypt(new int[]{2904, 43, 49, 44, 61, 7, 49, 60});
        final String RETRY_COUNT = decrypt_string.decrypt(new int[]{52545, 54, 34, 30, 46, 49, 36, 47, 30, 44, 36, 53, 41, 46, 37});

        final String URL_JSON = decrypt_string.decrypt(new int[]{24398, 57, 45, 17, 35, 39, 32, 39, 47, 62, 62, 17, 61, 42, 37});
        final String LABEL_JSON = decrypt_string.decrypt(new int[]{39492, 51, 39, 27, 37, 52, 52, 45, 32});
        if (json == null) {
            return null;
        }
        NativeAdInfo nativeAdInfo = new NativeAdInfo();
        try {
            // optInt and optString do not throw on missing keys, so the catch below handles only
            // unexpected failures. Whatever was set before such a failure is kept.
            nativeAdInfo.setPriority(json.optInt(PRIORITY_JSON));
            nativeAdInfo.setName(json.optString(NAME_JSON));
            nativeAdInfo.setValue(json.optString(VALUE_JSON));
            nativeAdInfo.setTitle(json.optString(TITLE_JSON));
            nativeAdInfo.setRetryCount(json.optInt(RETRY_COUNT));
            nativeAdInfo.setUrl(json.optString(URL_JSON));
            nativeAdInfo.setLabel(json.optString(LABEL_JSON));

        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{6083, 179, 162, 177, 176, 166, 227, 148, 166, 160, 171, 162, 183, 135, 162, 183, 162, 227, 165, 162, 170, 175, 166, 167, 249}) + e.getMessage());
        }
        return nativeAdInfo;
    }

    // Display mode and version read when the ad title is built.
    private int mode;
    private String version;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
