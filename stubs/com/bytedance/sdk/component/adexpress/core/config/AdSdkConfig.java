// Stand-in for the Pangle SDK's AdSdkConfig.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdSdkConfig {
    private int maxReadySize;

    private int maxPreloadSize;

    public int getMaxPreloadSize() {
        return maxPreloadSize;
    }

    public int getMaxReadySize() {
        return maxReadySize;
    }
}
