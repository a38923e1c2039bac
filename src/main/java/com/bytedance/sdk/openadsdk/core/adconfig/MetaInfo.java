/*
 * Holds one media file's URL, MD5, MIME type, path, name, size and extra JSON. fromJson fills
 * these fields and toJson writes them back under their own keys. A separate cacheModeValue string
 * is set only through its setter, and neither fromJson nor toJson touches it.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaInfo {
    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Returns null for null input. Missing keys give empty strings, size 0 and extra null. No
     * field is checked.
     */
    public static MetaInfo fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        MetaInfo metaInfo = new MetaInfo();
        metaInfo.url = jSONObject.optString(decrypt_string.decrypt(new int[]{36122, 115, 126}));
        metaInfo.md5 = jSONObject.optString(decrypt_string.decrypt(new int[]{3876, 64, 69, 80, 69}));
        metaInfo.mimeType = jSONObject.optString(decrypt_string.decrypt(new int[]{64804, 81, 86, 72}));
        metaInfo.filePath = jSONObject.optString(decrypt_string.decrypt(new int[]{20785, 92, 85, 4}));
        metaInfo.fileName = jSONObject.optString(decrypt_string.decrypt(new int[]{21535, 122, 103, 111, 109, 122, 108, 108, 64, 120, 122, 108, 107, 106, 109, 122, 64, 111, 109, 118, 112, 109, 118, 107, 102}));
        metaInfo.size = jSONObject.optInt(decrypt_string.decrypt(new int[]{28560, 253, 241, 228, 245, 226, 249, 241, 252, 207, 228, 233, 224, 245}));
        metaInfo.extra = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{18020, 7, 17, 23, 16, 11, 9, 59, 7, 11, 9, 20, 11, 10, 1, 10, 16, 23}));
        return metaInfo;
    }

    public JSONObject getExtra() {
        return this.extra;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getMd5() {
        return this.md5;
    }

    private JSONObject extra;
    private String fileName;
    private String filePath;
    private String md5;
    private String mimeType;
    private int size;
    private String url;

    /**
     * Writes all seven fields. Android's JSONObject.put removes a key whose value is null, so null
     * fields are left out. A JSONException is printed, and the object is returned with whatever
     * was written before the failure.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{39572, 253, 240}), this.url);
            jSONObject.put(decrypt_string.decrypt(new int[]{41586, 31, 22, 71}), this.filePath);
            jSONObject.put(decrypt_string.decrypt(new int[]{20642, 215, 208, 206}), this.mimeType);
            jSONObject.put(decrypt_string.decrypt(new int[]{53570, 38, 35, 54, 35}), this.md5);
            jSONObject.put(decrypt_string.decrypt(new int[]{15859, 158, 146, 135, 150, 129, 154, 146, 159, 172, 135, 138, 131, 150}), this.size);
            jSONObject.put(decrypt_string.decrypt(new int[]{5116, 159, 137, 143, 136, 147, 145, 163, 159, 147, 145, 140, 147, 146, 153, 146, 136, 143}), this.extra);
            jSONObject.put(decrypt_string.decrypt(new int[]{10469, 128, 157, 149, 151, 128, 150, 150, 186, 130, 128, 150, 145, 144, 151, 128, 186, 149, 151, 140, 138, 151, 140, 145, 156}), this.fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    // Cache mode read when the ad's meta type is resolved.
    private String cacheModeValue;

    public String getCacheModeValue() {
        return cacheModeValue;
    }

    /**
     * Stored as given, and left out of toJson.
     */
    public void setCacheModeValue(String cacheModeValue) {
        this.cacheModeValue = cacheModeValue;
    }
}
