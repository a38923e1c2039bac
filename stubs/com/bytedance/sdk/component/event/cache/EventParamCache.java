// Stand-in for the Pangle ad SDK class EventParamCache (members from its callers).
package com.bytedance.sdk.component.event.cache;

public class EventParamCache {
    public EventParamCache() {
    }
    public static Object getInstance() { return null; }
}
