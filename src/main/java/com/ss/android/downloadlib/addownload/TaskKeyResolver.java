/*
 * Maps download URLs to stored keys, with a second map from URLs to file names, both held in
 * concurrent maps on one shared instance. extractFileName records the last path segment of any URL
 * passing its scheme and suffix checks, and buildFileName stores a key made from that name and the
 * package name. resolveFileName can give a known URL the key of another URL with the same file
 * name. removeByFileName drops entries from both maps by stored key.
 */
package com.ss.android.downloadlib.addownload;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 维护下载链接与文件名之间的映射
 */
public class TaskKeyResolver {
    /**
     * key: 下载链接
     * value: 文件名
     */
    private final ConcurrentHashMap<String, String> fileNameByUrl = new ConcurrentHashMap<>();
    /**
     * URL to the key set by buildFileName or resolveFileName; addMapping writes into it with its
     * arguments swapped.
     */
    private final ConcurrentHashMap<String, String> urlByFileName = new ConcurrentHashMap<>();

    /**
     * Its static field is created when this holder class is first initialised, giving the single
     * shared instance.
     */
    public static class InstanceHolder {
        private static TaskKeyResolver instance = new TaskKeyResolver();

        public static TaskKeyResolver getInstance() {
            return instance;
        }
    }

    public static TaskKeyResolver getInstance() {
        return InstanceHolder.getInstance();
    }

    private TaskKeyResolver() {

    }

    public void addMapping(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // First mapping wins: a repeated value is ignored, and the value becomes the lookup key
        // with key as the stored value.
        if (urlByFileName.containsKey(value)) {
            return;
        }
        urlByFileName.put(value, key);
    }

    public String resolveFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (urlByFileName.isEmpty()) {
            return null;
        }
        // Only URLs that already hold a key are resolved; others return null even when their file
        // name matches.
        if (!urlByFileName.containsKey(url)) {
            return null;
        }
        String fileName = extractFileName(url);
        // Iteration order of the concurrent map decides which same-named URL is used. url itself
        // is among them, since extractFileName has just recorded it, in which case its own key
        // comes back.
        if (fileName != null && fileNameByUrl.containsValue(fileName)) {
            for (Map.Entry<String, String> urlToFileName : fileNameByUrl.entrySet()) {
                if (TextUtils.equals(urlToFileName.getValue(), fileName)) {
                    String newUrl = urlByFileName.get(urlToFileName.getKey());
                    urlByFileName.put(url, newUrl);
                    if (!fileNameByUrl.containsKey(url)) {
                        fileNameByUrl.put(url, fileName);
                    }
                    return newUrl;
                }
            }
        }
        return urlByFileName.get(url);
    }

    public String buildFileName(DownloadModel model) {
        String url = model.getDownloadUrl();
        String fileName = extractFileName(url);
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // The key is built by DownloadUtils.getHashKey from the file name joined with the package
        // name, so the same file for two packages gets different keys. Any earlier key for the URL
        // is replaced.
        String fileNameToCache = com.ss.android.socialbase.downloader.utils.DownloadUtils.getHashKey(fileName + model.getPackageName());
        urlByFileName.put(model.getDownloadUrl(), fileNameToCache);
        return fileNameToCache;
    }

    /**
     * Returns the last path segment only for URLs matching one scheme and one suffix, recording it
     * in fileNameByUrl as a side effect. Any other URL, or any exception, gives null.
     */
    private String extractFileName(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String toGetFileName = uri.getLastPathSegment();
            if (TextUtils.equals(decrypt_string.decrypt(new int[]{45662, 54, 42, 42, 46, 45}), scheme)) {
                if (toGetFileName.endsWith(decrypt_string.decrypt(new int[]{41638, 136, 199, 214, 205}))) {
                    fileNameByUrl.put(url, toGetFileName);
                    return toGetFileName;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeByFileName(String fileName) {
        Iterator<Map.Entry<String, String>> iterator = urlByFileName.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Each URL whose stored key equals fileName is removed, and that URL's file name is
            // forgotten too.
            if (TextUtils.equals(entry.getValue(), fileName)) {
                iterator.remove();
                fileNameByUrl.remove(entry.getKey());
            }
        }
    }
}
