// Stand-in for the Pangle downloader's in-memory store of compliance dialog models.
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.manage.AdInfo2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DialogModelStore {
    private static final DialogModelStore INSTANCE = new DialogModelStore();
    private final Map<Long, AdInfo2> models = new ConcurrentHashMap<>();

    public static DialogModelStore getInstance() {
        return INSTANCE;
    }

    public void saveAdInfo(AdInfo2 info) {
        if (info != null) {
            models.put(AdInfo2.packIds(info.adId, info.downloadId), info);
        }
    }

    public AdInfo2 get(long key) {
        return models.get(key);
    }

    public AdInfo2 findAdInfo(long adId, long downloadId) {
        return models.get(AdInfo2.packIds(adId, downloadId));
    }

    public AdInfo2 getAdInfo(long downloadId) {
        for (AdInfo2 info : models.values()) {
            if (info.downloadId == downloadId) {
                return info;
            }
        }
        return null;
    }
}
