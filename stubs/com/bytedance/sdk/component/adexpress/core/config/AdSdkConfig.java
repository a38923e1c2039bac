// Stand-in for the Pangle express-ad settings: web view pool sizes.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdSdkConfig {
    private final int maxReadySize;
    private final int maxPreloadSize;

    public AdSdkConfig(int maxReadySize, int maxPreloadSize) {
        this.maxReadySize = maxReadySize;
        this.maxPreloadSize = maxPreloadSize;
    }

    public int getMaxReadySize() {
        return maxReadySize;
    }

    public int getMaxPreloadSize() {
        return maxPreloadSize;
    }

    public com.bytedance.sdk.component.net.request.NetRequestBuilder newRequest() {
        return new com.bytedance.sdk.component.net.request.NetRequestBuilder();
    }

    public int getCacheLimit() {
        return maxPreloadSize;
    }

    public String getDefaultName() {
        return null;
    }
}
