/*
 * Keeps process-wide network settings for video loading in static fields, with each timeout and
 * the retry count defaulting to 10, and lets a JSON object replace them through updateConfig. init
 * starts the video SDK with a context and, below Android 6.0 (API 23), also creates the proxy
 * manager singleton at once. A single CacheStorage registered through setListener receives
 * onNotify whenever notifyListener is called.
 */
package com.bykv.vk.openvk.component.video.config;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.cache.CacheStorage;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.api.util.VideoSdk;
import com.bykv.vk.openvk.component.video.proxy.manager.ProxyManager;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoConfig {

    private static CacheStorage listener;

    /**
     * These fields are public and mutable, so callers can assign them directly and bypass the
     * negative-value check in updateConfig.
     */
    public static int readTimeout = 10;
    public static int retryCount = 10;
    public static int connectTimeout = 10;
    public static int writeTimeout = 10;

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getWriteTimeout() {
        return writeTimeout;
    }

    public static void init(Context context) {
        VideoSdk.init(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ProxyManager.getInstance();
        }
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static void updateConfig(JSONObject jsonObject) {
        String tag = decrypt_string.decrypt(new int[]{18832, 221, 245, 244, 249, 241, 211, 255, 254, 246, 249, 247});
        // A null object leaves all four settings unchanged.
        if (jsonObject == null)
            return;
        try {
            // Each optInt falls back to 10 when its key is absent or cannot be converted to an
            // int.
            int config = jsonObject.optInt(decrypt_string.decrypt(new int[]{43886, 29, 30, 2, 15, 29, 6}), 10);
            connectTimeout = config;
            config = jsonObject.optInt(decrypt_string.decrypt(new int[]{7904, 146, 133, 151, 129, 146, 132}), 10);
            readTimeout = config;
            config = jsonObject.optInt(decrypt_string.decrypt(new int[]{9790, 92, 76, 95, 80, 90}), 10);
            writeTimeout = config;
            config = jsonObject.optInt(decrypt_string.decrypt(new int[]{23150, 1, 26, 6, 11, 28}), 10);
            retryCount = config;
            // Negative values, e.g. -5, are replaced by 10 only after all four have been read;
            // zero is accepted and kept.
            if (connectTimeout < 0) {
                connectTimeout = 10;
            }
            if (readTimeout < 0) {
                readTimeout = 10;
            }
            if (writeTimeout < 0) {
                writeTimeout = 10;
            }
            if (retryCount < 0) {
                retryCount = 10;
            }
            Logger2.verbose(tag, decrypt_string.decrypt(new int[]{43338, 57, 58, 38, 43, 57, 34, 119}), connectTimeout, decrypt_string.decrypt(new int[]{156, 176, 238, 249, 235, 253, 238, 248, 161}), readTimeout, decrypt_string.decrypt(new int[]{6188, 0, 78, 94, 77, 66, 72, 17}), writeTimeout, decrypt_string.decrypt(new int[]{61030, 74, 9, 18, 14, 3, 20, 91}), retryCount);
        } catch (Throwable e) {
            Logger2.error(tag, e.getMessage());
        }
    }

    public static void setListener(CacheStorage list) {
        listener = list;
    }

    public static void notifyListener() {
        // The listener is copied to a local first, so a concurrent setListener(null) between the
        // null check and the call cannot cause a NullPointerException.
        CacheStorage list = listener;
        if (list != null) {
            list.onNotify();
        }
    }
}
