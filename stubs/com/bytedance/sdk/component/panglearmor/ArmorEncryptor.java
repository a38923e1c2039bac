// Stand-in for the Pangle ad SDK class ArmorEncryptor (members from its callers).
package com.bytedance.sdk.component.panglearmor;

public class ArmorEncryptor {
    public ArmorEncryptor() {
    }
    public static Object getInstance() { return null; }
    public static boolean isAvailable() { return false; }
}
