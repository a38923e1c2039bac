// Stand-in for the Pangle ad SDK class CodecUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class CodecUtils {
    public CodecUtils() {
    }
    public static String decode(String text) { return null; }
    public static Object encodeToJson(String text) { return null; }
}
