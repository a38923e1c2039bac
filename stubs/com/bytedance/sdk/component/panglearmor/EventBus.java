// Stand-in for the Pangle ad SDK class EventBus (members from its callers).
package com.bytedance.sdk.component.panglearmor;

public class EventBus {
    public EventBus() {
    }
    public static Object getInstance() { return null; }
    public static boolean isEnabled() { return false; }
}
