// Stand-in for the Pangle SDK's Loader: the event log front door of one channel.
package com.bytedance.sdk.component.cache.api;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;

import java.util.List;
import java.util.Map;

public interface Loader {
    void clear();

    LoadListener getListener();

    EventCipher getLoadInfo();

    LoaderContext getLoaderConfig();

    void handleEntry(CacheEntry entry);

    void load();

    void loadAsync();

    void loadByKey(String key);

    void loadWithParams(String key, List<String> itemKeys, boolean forceRefresh, Map<String, String> params);

    void setLoadEnabled(boolean enabled);

    void setLoadRequest(ConfigInfo request);
}
