// Stand-in for the Pangle ad SDK class EventHook (members from its callers).
package com.bytedance.sdk.openadsdk.core.request.hook;

public interface EventHook {
    default void report(com.bytedance.sdk.openadsdk.event.callback.TaskCallback callback, String eventName, boolean sampling) {}
}
