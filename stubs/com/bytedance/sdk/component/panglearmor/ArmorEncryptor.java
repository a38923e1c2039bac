// Stand-in for the Pangle ad SDK class ArmorEncryptor (members from its callers).
package com.bytedance.sdk.component.panglearmor;

public class ArmorEncryptor {
    private static final ArmorEncryptor INSTANCE = new ArmorEncryptor();
    public ArmorEncryptor() {
    }
    public static ArmorEncryptor getInstance() { return INSTANCE; }
    public static boolean isAvailable() { return false; }
    public byte[] encrypt(byte[] data) { return null; }
}
