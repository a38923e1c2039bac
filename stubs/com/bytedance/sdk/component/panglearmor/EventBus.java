// Stand-in for the Pangle ad SDK class EventBus (members from its callers).
package com.bytedance.sdk.component.panglearmor;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    public EventBus() {
    }
    public static EventBus getInstance() { return INSTANCE; }
    public static boolean isEnabled() { return false; }
    public byte[] encrypt(byte[] data) { return null; }
    public byte[] decrypt(byte[] data) { return null; }
    public String decryptString(String text) { return null; }
}
