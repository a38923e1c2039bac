// Stand-in for the Pangle ad SDK class EncodeUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class EncodeUtils {
    public EncodeUtils() {
    }
    public static String decode(String text) { return null; }
    public static String encode(String text) { return null; }
}
