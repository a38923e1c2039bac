// Stand-in for the Pangle ad SDK class p (members from its callers).
package com.bytedance.sdk.component.utils;

public interface p {
    static String f(Object value) { return null; }
    static boolean u(String text) { return false; }
    static int z(android.content.Context context) { return 0; }
}
