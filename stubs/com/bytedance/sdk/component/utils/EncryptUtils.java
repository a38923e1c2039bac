// Stand-in for the Pangle ad SDK class EncryptUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class EncryptUtils {
    public EncryptUtils() {
    }
    public static String decrypt(String text) { return null; }
    public static String encrypt(String text) { return null; }
}
