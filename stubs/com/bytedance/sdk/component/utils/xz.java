// Stand-in for the Pangle ad SDK class xz (members from its callers).
package com.bytedance.sdk.component.utils;

public class xz {
    public xz() {
    }
    public static void f(String p0, String p1) {}
    public static void it(String p0, String p1) {}
    public static void ln(String p0, String p1) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static String z(String p0) { return null; }
    public static String z(String p0, String p1) { return null; }
    public static String z(String p0, String p1, Throwable p2) { return null; }
}
