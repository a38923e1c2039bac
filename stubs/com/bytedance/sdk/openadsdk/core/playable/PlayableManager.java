// Stand-in for the Pangle ad SDK's playable ad registry: the ads whose page is open and when their load began.
package com.bytedance.sdk.openadsdk.core.playable;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.callback.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.load.AdListCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayableManager {
    private static final PlayableManager INSTANCE = new PlayableManager();
    private final Map<AdInfo2, Long> loadStartTimes = new ConcurrentHashMap<>();

    public static PlayableManager getInstance() {
        return INSTANCE;
    }

    public void register(AdInfo2 adInfo) {
        if (adInfo != null) {
            loadStartTimes.put(adInfo, System.currentTimeMillis());
        }
    }

    public void release(AdInfo2 adInfo) {
        clear(adInfo);
    }

    public void clear(AdInfo2 adInfo) {
        if (adInfo != null) {
            loadStartTimes.remove(adInfo);
        }
    }

    public long getLoadStartTime(AdInfo2 adInfo) {
        Long time = adInfo == null ? null : loadStartTimes.get(adInfo);
        return time == null ? 0L : time;
    }

    // No ads are held back for later pages, so callers load on their own.
    public boolean loadPendingAds(AdInfo2 adInfo, AdLoadListener listener) {
        return false;
    }

    public boolean tryLoad(AdInfo2 adInfo, AdListCallback callback) {
        return false;
    }
}
