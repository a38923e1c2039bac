// Stand-in for the Zk ad engine's BitmapManager.
package com.zk.adengine.bitmap;

import com.kwad.components.ad.reward.n.Config;
import com.zk.adengine.lk_sdkwrapper.AdSdkEngine;

public class BitmapManager {
    private int loadDelay;

    private AdSdkEngine engine;

    private int prefetchCount;

    public void setScreenSize(int value, int value2) {
    }

    public void setPrefetchCount(int value) {
        this.prefetchCount = value;
    }

    public void setEngine(AdSdkEngine adSdkEngine) {
        this.engine = adSdkEngine;
    }

    public Object createBitmap(int value, int value2, Config config) {
        return null;
    }

    public Object loadBitmap(String text, float floatValue, int value) {
        return null;
    }

    public void setLoadDelay(int value) {
        this.loadDelay = value;
    }

    public void release() {
    }
}
