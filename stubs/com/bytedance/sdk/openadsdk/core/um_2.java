// Stand-in for the Pangle ad SDK class um_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class um_2 {
    public um_2() {
    }
    public static String b() { return null; }
    public static String c() { return null; }
    public static String ci() { return null; }
    public static String ci(u permissionHelper) { return null; }
    public static String d() { return null; }
    public static String dr() { return null; }
    public static Object f(boolean imeiEnabled) { return null; }
    public static Object f(boolean androidIdEnabled, boolean osEnabled) { return null; }
    public static String f(u permissionHelper) { return null; }
    public static String it() { return null; }
    public static String it(u permissionHelper) { return null; }
    public static String lb() { return null; }
    public static String ln() { return null; }
    public static String m() { return null; }
    public static Object oe() { return null; }
    public static String oz() { return null; }
    public static String t() { return null; }
    public static String u(boolean imeiEnabled) { return null; }
    public static String u(boolean androidIdEnabled, boolean osEnabled) { return null; }
    public static String u(u permissionHelper) { return null; }
    public static String um() { return null; }
    public static String uy() { return null; }
    public static String x() { return null; }
    public static String z(boolean androidIdEnabled) { return null; }
    public static String z(u permissionHelper) { return null; }
}
