// Stand-in for the Pangle SDK's LoadListener.
package com.bytedance.sdk.component.cache.api;

public interface LoadListener {
    default void handleEntry(com.bytedance.sdk.component.eventlog.api.CacheEntry entry) {
    }

    default void load() {
    }

    default void loadAsync() {
    }
    default void onConfirm() {}
    default void onDismiss() {}
    default void onSuccess() {}
    default void onFail() {}
}
