// Stand-in for the Pangle SDK's store of tracking urls still to send, kept in memory by id.
package com.bytedance.sdk.component.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackStore {
    private final Map<String, TrackUrl> pending = new LinkedHashMap<>();

    public synchronized void insert(TrackUrl url) {
        pending.put(url.getId(), url);
    }

    public synchronized void update(TrackUrl url) {
        if (pending.containsKey(url.getId())) {
            pending.put(url.getId(), url);
        }
    }

    public synchronized void delete(TrackUrl url) {
        pending.remove(url.getId());
    }

    // The urls still pending, to send again.
    public synchronized List<TrackUrl> flush() {
        return new ArrayList<>(pending.values());
    }
}
