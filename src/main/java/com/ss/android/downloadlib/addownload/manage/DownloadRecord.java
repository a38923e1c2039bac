/*
 * A plain holder for one download's state (id, byte counts, file path, mime type, app and package
 * names, modification time) that converts to and from JSONObject. fromJson and toJson each handle
 * the same eight fields under fixed keys. fromJson reports failure as null rather than throwing.
 * toJson never throws and returns whatever fields were written before any error.
 */
package com.ss.android.downloadlib.addownload.manage;

import com.common.decrypt_string;
import com.ss.android.downloadlib.utils.PackageUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord {
    public long downloadId;
    public long curBytes;
    public long totalBytes;
    public String filePath;
    public String mimeType;
    public String appName;
    public String packageName;
    /**
     * volatile, so a write from one thread is visible to readers on other threads; the other
     * fields have no such guarantee.
     */
    public volatile long lastModified;

    /**
     * Needed by fromJson, which fills the fields one by one.
     */
    public DownloadRecord() {
    }

    /**
     * lastModified is not set here and stays 0 until assigned.
     */
    public DownloadRecord(long downloadId, long curBytes, long totalBytes, String filePath,
                          String mimeType, String appName, String packageName) {
        this.downloadId = downloadId;
        this.curBytes = curBytes;
        this.totalBytes = totalBytes;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.appName = appName;
        this.packageName = packageName;
    }

    /**
     * Returns null for null input or if any read throws; a partially filled record is never
     * returned.
     */
    public static DownloadRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        DownloadRecord record = new DownloadRecord();
        try {
            record.downloadId = PackageUtils2.getJsonLong(json, decrypt_string.decrypt(new int[]{2083, 78, 103, 76, 84, 77, 79, 76, 66, 71, 106, 71}));
            record.curBytes = PackageUtils2.getJsonLong(json, decrypt_string.decrypt(new int[]{52846, 3, 47, 10, 39, 10}));
            record.totalBytes = PackageUtils2.getJsonLong(json, decrypt_string.decrypt(new int[]{22279, 106, 66, 127, 115, 81, 102, 107, 114, 98}));
            // optString yields an empty string, not null, when the key is missing, so the string
            // fields of a parsed record are non-null.
            record.filePath = json.optString(decrypt_string.decrypt(new int[]{36494, 227, 222, 239, 237, 229, 239, 233, 235, 192, 239, 227, 235}));
            record.mimeType = json.optString(decrypt_string.decrypt(new int[]{12260, 137, 165, 148, 148, 170, 133, 137, 129}));
            record.appName = json.optString(decrypt_string.decrypt(new int[]{3174, 11, 42, 9, 1, 35, 30, 18, 20, 7}));
            record.packageName = json.optString(decrypt_string.decrypt(new int[]{40620, 193, 234, 197, 192, 201, 226, 205, 193, 201}));

            record.lastModified = PackageUtils2.getJsonLong(json, decrypt_string.decrypt(new int[]{60737, 44, 21, 40, 44, 36, 18, 53, 32, 44, 49}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return record;

    }

    /**
     * A JSONException from a put is printed and the remaining puts are skipped, so the returned
     * object may be incomplete.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{40571, 22, 63, 20, 12, 21, 23, 20, 26, 31, 50, 31}), downloadId);
            json.put(decrypt_string.decrypt(new int[]{226, 143, 163, 134, 171, 134}), curBytes);
            json.put(decrypt_string.decrypt(new int[]{59678, 115, 91, 102, 106, 72, 127, 114, 107, 123}), totalBytes);
            json.put(decrypt_string.decrypt(new int[]{59700, 89, 100, 85, 87, 95, 85, 83, 81, 122, 85, 89, 81}), filePath);
            json.put(decrypt_string.decrypt(new int[]{25582, 131, 175, 158, 158, 160, 143, 131, 139}), mimeType);
            json.put(decrypt_string.decrypt(new int[]{16516, 233, 200, 235, 227, 193, 252, 240, 246, 229}), appName);
            json.put(decrypt_string.decrypt(new int[]{1865, 36, 15, 32, 37, 44, 7, 40, 36, 44}), packageName);
            json.put(decrypt_string.decrypt(new int[]{37043, 222, 231, 218, 222, 214, 224, 199, 210, 222, 195}), lastModified);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
