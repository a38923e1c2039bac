// Stand-in for the Pangle SDK's LoadListener.
package com.bytedance.sdk.component.cache.api;

public class LoadListener {
    public void handleEntry(com.bytedance.sdk.component.eventlog.api.CacheEntry a0) {
    }

    public void load() {
    }

    public void loadAsync() {
    }
}
