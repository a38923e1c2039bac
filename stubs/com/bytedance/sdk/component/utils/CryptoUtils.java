// Stand-in for the Pangle ad SDK class CryptoUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class CryptoUtils {
    public CryptoUtils() {
    }
    public static String decrypt(String p0) { return null; }
    public static String encrypt(String p0) { return null; }
}
