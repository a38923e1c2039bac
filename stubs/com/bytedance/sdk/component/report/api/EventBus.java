// Stand-in for the Pangle SDK's EventBus.
package com.bytedance.sdk.component.report.api;

public interface EventBus<T> {
    default void dispatch(com.bytedance.sdk.component.eventlog.api.CacheEntry entry) {
    }

    default void start() {
    }

    default void stop() {
    }
}
