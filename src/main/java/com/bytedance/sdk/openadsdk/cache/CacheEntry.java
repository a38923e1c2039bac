/*
 * Holds one cached file's metadata (size, URL, file name, creation time and an expiry time in
 * milliseconds), reads it from and writes it back to JSON, and resolves the file under a directory
 * the caller gives to read its age or delete it. Both file operations first reject any name that
 * is not a single path component.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;

import org.json.JSONObject;

public class CacheEntry {
    private long size;
    private String url;
    private String fileName;
    private long createdAt;
    private long expireAt;

    /**
     * Missing keys fall back to optLong's 0, so an object without an expiry value gives expireAt 0
     * and isExpired is true at once.
     */
    public CacheEntry(JSONObject object) {
        this.size = object.optLong(decrypt_string.decrypt(new int[]{15926, 85, 95, 82}));
        this.url = object.optString(decrypt_string.decrypt(new int[]{50101, 192, 199, 217}));
        this.fileName = object.optString(decrypt_string.decrypt(new int[]{18163, 149, 154, 159, 150, 172, 155, 146, 128, 155}));
        this.createdAt = object.optLong(decrypt_string.decrypt(new int[]{45792, 133, 134, 134, 133, 131, 148, 137, 150, 133, 191, 148, 137, 141, 133}));
        this.expireAt = object.optLong(decrypt_string.decrypt(new int[]{9036, 41, 52, 60, 37, 62, 45, 56, 37, 35, 34, 19, 56, 37, 33, 41}));
    }

    // 序列化失败时记录日志并返回已写入的部分
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Fields are written in a fixed order, so a put that fails leaves every later field out of
        // the returned object.
        try {
            json.put(decrypt_string.decrypt(new int[]{61299, 16, 26, 23}), this.size);
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{15364, 70, 118, 101, 106, 96, 82, 109, 96, 97, 107}), e.getMessage());
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{64936, 221, 218, 196}), this.url);
        } catch (Exception e2) {
            LogUtils.e(decrypt_string.decrypt(new int[]{15364, 70, 118, 101, 106, 96, 82, 109, 96, 97, 107}), e2.getMessage());
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{65252, 130, 141, 136, 129, 187, 140, 133, 151, 140}), this.fileName);
        } catch (Exception e3) {
            LogUtils.e(decrypt_string.decrypt(new int[]{15364, 70, 118, 101, 106, 96, 82, 109, 96, 97, 107}), e3.getMessage());
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{59794, 247, 244, 244, 247, 241, 230, 251, 228, 247, 205, 230, 251, 255, 247}), this.createdAt);
        } catch (Exception e4) {
            LogUtils.e(decrypt_string.decrypt(new int[]{15364, 70, 118, 101, 106, 96, 82, 109, 96, 97, 107}), e4.getMessage());
            return json;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{49197, 72, 85, 93, 68, 95, 76, 89, 68, 66, 67, 114, 89, 68, 64, 72}), this.expireAt);
        } catch (Exception e5) {
            LogUtils.e(decrypt_string.decrypt(new int[]{15364, 70, 118, 101, 106, 96, 82, 109, 96, 97, 107}), e5.getMessage());
        }
        return json;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isExpired() {
        // The entry counts as expired from its exact expiry millisecond on: with expireAt 1000, a
        // clock reading of 1000 already returns true.
        return System.currentTimeMillis() >= this.expireAt;
    }

    public String getUrl() {
        return this.url;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    // 删除缓存文件
    public boolean deleteFile(String path) {
        // A name such as a/b or .. would point outside the given directory, so such entries return
        // false without touching the disk.
        if (!isPlainFileName(this.fileName)) {
            return false;
        }
        File cacheFile = new File(path, this.fileName);
        if (cacheFile.exists()) {
            try {
                return cacheFile.delete();
            } catch (Exception e) {
                return false;
            }
        }
        // False covers three cases: a rejected name, an absent file, or a delete that failed or
        // threw.
        return false;
    }

    public long getLastModified(String path) {
        // Falls back to the current time when the name is rejected or the file is absent, so such
        // an entry usually compares as at least as recent as one with an existing file.
        if (!isPlainFileName(this.fileName)) {
            return System.currentTimeMillis();
        }
        File cacheFile = new File(path, this.fileName);
        if (cacheFile.exists()) {
            return cacheFile.lastModified();
        }
        return System.currentTimeMillis();
    }

    private static boolean isPlainFileName(String name) {
        // Accepts a name only if it is a single path component: new File("a/b").getName() is b,
        // which differs from a/b, so it is rejected; . and .. are rejected explicitly because
        // getName keeps them unchanged.
        return name != null && !".".equals(name) && !"..".equals(name)
                && name.equals(new File(name).getName());
    }
}
