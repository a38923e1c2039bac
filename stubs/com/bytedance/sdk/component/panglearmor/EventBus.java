// Stand-in for the Pangle ad SDK class EventBus (members from its callers).
package com.bytedance.sdk.component.panglearmor;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    public EventBus() {
    }
    public static EventBus getInstance() { return INSTANCE; }
    public static boolean isEnabled() { return false; }
    public byte[] encrypt(byte[] p0) { return null; }
    public byte[] decrypt(byte[] p0) { return null; }
    public String decryptString(String p0) { return null; }
}
