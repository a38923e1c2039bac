// Stand-in for the ad quality SDK's store of feed entries per key and page; its writer is not here, so pages read empty.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedStore {
    private final Map<String, Map<String, String>> entries = new HashMap<>();

    public synchronized Map<String, String> getEntries(String key, int page) {
        Map<String, String> found = entries.get(key + '#' + page);
        return found != null ? new LinkedHashMap<>(found) : new LinkedHashMap<>();
    }
}
