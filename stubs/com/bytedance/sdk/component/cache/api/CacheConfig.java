// Stand-in for the Pangle SDK's CacheConfig.
package com.bytedance.sdk.component.cache.api;

public class CacheConfig {
    private String key;

    private int context;

    public int getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }
}
