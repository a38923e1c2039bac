// Stand-in for the Pangle SDK's CustomCacheStore.
package com.bytedance.sdk.component.eventlog.core.dispatch.db.table;

public class CustomCacheStore {
    public CustomCacheStore(android.content.Context a0, com.bytedance.sdk.component.eventlog.core.store.source.EventSource a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public CustomCacheStore() {
    }
}
