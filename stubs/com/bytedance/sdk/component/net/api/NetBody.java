// Stand-in for the Pangle SDK's NetBody.
package com.bytedance.sdk.component.net.api;

public interface NetBody {
    default Object getBodyInfo() {
        return null;
    }

    default void onResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a1) {
    }
}
