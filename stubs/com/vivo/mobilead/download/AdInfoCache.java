// Stand-in for the vivo ad SDK's cache of download tasks by package name.
package com.vivo.mobilead.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdInfoCache {

    private static final AdInfoCache INSTANCE = new AdInfoCache();

    private final Map<String, AppDownloadTask> tasks = new ConcurrentHashMap<>();

    public static AdInfoCache getInstance() {
        return INSTANCE;
    }

    public void remove(String packageName) {
        if (packageName != null) {
            tasks.remove(packageName);
        }
    }
}
