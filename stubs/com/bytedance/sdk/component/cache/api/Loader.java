// Stand-in for the Pangle SDK's Loader.
package com.bytedance.sdk.component.cache.api;

public interface Loader {
    static void clear() {
    }

    com.bytedance.sdk.component.cache.api.LoadListener getListener();

    default com.bytedance.sdk.component.eventlog.api.EventCipher getLoadInfo() {
        return null;
    }

    static com.bytedance.sdk.component.eventlog.api.LoaderContext getLoaderConfig() {
        return null;
    }

    static void handleEntry(com.bytedance.sdk.component.eventlog.api.CacheEntry a0) {
    }

    static void load() {
    }

    static void loadAsync() {
    }

    static void loadByKey(String a0) {
    }

    static void loadWithParams(String a0, java.util.List<String> a1, boolean a2, java.util.Map<String,String> a3) {
    }

    static void setLoadEnabled(boolean a0) {
    }

    static void setLoadRequest(com.bytedance.sdk.component.eventlog.api.ConfigInfo a0) {
    }
}
