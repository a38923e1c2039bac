// Stand-in for the Pangle event log's lookup of a channel's config: hands on to the cache registry.
package com.bytedance.sdk.component.net.exec;

import com.bytedance.sdk.component.cache.ResponseRegistry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;

public class NetClients {
    public static Snapshot get(String name) {
        return new Snapshot(name);
    }

    public static class Snapshot {
        private final String name;

        Snapshot(String name) {
            this.name = name;
        }

        public LoaderContext getContext() {
            return ResponseRegistry.getInfoCached(name);
        }
    }
}
