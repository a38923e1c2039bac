// Stand-in for the Pangle ad SDK's ad cache of one kind: entries by slot id, bounded by a max count.
package com.bytedance.sdk.openadsdk.core.cache2;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdDiskCache {
    private final Config config;
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final Map<String, String> jsons = new LinkedHashMap<>();

    public AdDiskCache() {
        this(new Config.Builder().build());
    }

    public AdDiskCache(Config config) {
        this.config = config;
    }

    public synchronized void clear() {
        entries.clear();
        jsons.clear();
    }

    public synchronized boolean contains(String slotId) {
        return entries.containsKey(slotId);
    }

    public synchronized void evict(String slotId) {
        entries.remove(slotId);
    }

    public synchronized Entry get(String slotId) {
        return entries.get(slotId);
    }

    public synchronized void invalidate(String slotId) {
        entries.remove(slotId);
        jsons.remove(slotId);
    }

    public synchronized void putEntry(String slotId, Entry entry, boolean secondary, long expireTime) {
        if (!config.enabled || slotId == null || entry == null) {
            return;
        }
        entries.remove(slotId);
        while (entries.size() >= Math.max(1, config.maxCount)) {
            entries.remove(entries.keySet().iterator().next());
        }
        entry.expireTime = expireTime;
        entries.put(slotId, entry);
    }

    public synchronized void putJson(String slotId, String json) {
        jsons.put(slotId, json);
    }

    public synchronized void putJsonWithFlag(String slotId, String json, boolean primary) {
        jsons.put(slotId, json);
    }

    public synchronized void remove(String slotId) {
        entries.remove(slotId);
        jsons.remove(slotId);
    }

    public static class Config {
        final String name;
        final boolean enabled;
        final WeightMode weightMode;
        final IntervalMode intervalMode;
        final int maxCount;

        Config(Builder b) {
            name = b.name;
            enabled = b.enabled;
            weightMode = b.weightMode;
            intervalMode = b.intervalMode;
            maxCount = b.maxCount;
        }

        public static class WeightMode {
            public final int weight;

            private WeightMode(int weight) {
                this.weight = weight;
            }

            public static WeightMode of(int weight) {
                return new WeightMode(weight);
            }
        }

        public static class IntervalMode {
            public final int minInterval;

            private IntervalMode(int minInterval) {
                this.minInterval = minInterval;
            }

            public static IntervalMode of(int minInterval) {
                return new IntervalMode(minInterval);
            }
        }

        public static class Builder {
            private String name;
            private boolean enabled;
            private WeightMode weightMode;
            private IntervalMode intervalMode;
            private int maxCount = 1;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder enabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Builder weightMode(WeightMode weightMode) {
                this.weightMode = weightMode;
                return this;
            }

            public Builder intervalMode(IntervalMode intervalMode) {
                this.intervalMode = intervalMode;
                return this;
            }

            public Builder maxCount(int maxCount) {
                this.maxCount = maxCount;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    public static class Entry {
        public String data;
        public Object createTime;
        public long duration;
        public Object requestId;
        public long expireTime;

        public Entry(String data, Object createTime, long duration, Object requestId) {
            this.data = data;
            this.createTime = createTime;
            this.duration = duration;
            this.requestId = requestId;
        }
    }
}
