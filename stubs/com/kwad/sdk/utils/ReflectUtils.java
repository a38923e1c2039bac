// Stand-in for the Kuaishou ad SDK class ReflectUtils (members from its callers).
package com.kwad.sdk.utils;

public class ReflectUtils {
    public ReflectUtils() {
    }
    public static void callMethod(android.content.res.AssetManager p0, java.lang.String p1, java.lang.String p2) {}
    public static void callMethod(android.content.res.Resources p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.Object callMethod(java.lang.Object p0, java.lang.String p1, android.content.Context p2) { return null; }
    public static java.lang.Object callStatic(java.lang.String p0, java.lang.String p1) { return null; }
    public static boolean classExists(java.lang.String p0) { return false; }
    public static java.lang.Object getFieldValue(android.content.res.Resources p0, java.lang.String p1) { return null; }
    public static java.lang.Object getStaticField(java.lang.Class<okhttp3.internal.Version> p0, java.lang.String p1) { return null; }
    public static java.lang.Object invoke(java.lang.Object p0, java.lang.String p1, java.lang.Object[] p2) { return null; }
    public static void invokeMethod(com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p0, java.lang.String p1, java.lang.Integer p2) {}
    public static java.lang.Object invokeMethod(java.lang.Object p0, java.lang.String p1, java.lang.Object[] p2) { return null; }
    public static java.lang.Object invokeStaticMethod(java.lang.Class p0, java.lang.String p1) { return null; }
    public static java.lang.Class loadClass(java.lang.String p0, java.lang.ClassLoader p1) { return null; }
    public static java.lang.Object newInstance(java.lang.Class<android.content.res.AssetManager> p0) { return null; }
    public static java.lang.Object newInstance(java.lang.String p0) { return null; }
    public static java.lang.Object newInstanceWithArgs(java.lang.Class<?> p0, java.lang.Object... p1) {
        for (java.lang.reflect.Constructor<?> c : p0.getDeclaredConstructors()) {
            java.lang.Class<?>[] types = c.getParameterTypes();
            if (types.length != p1.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < types.length; i++) {
                if (p1[i] != null && !types[i].isInstance(p1[i])) {
                    match = false;
                    break;
                }
            }
            if (match) {
                try {
                    c.setAccessible(true);
                    return c.newInstance(p1);
                } catch (java.lang.Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
    public static java.lang.Object newInstanceByName(java.lang.String p0, java.lang.Object[] p1) { return null; }
    public static java.lang.Object readField(android.content.pm.ApplicationInfo p0, java.lang.String p1) { return null; }
    public static void setFieldValue(android.content.res.Resources p0, java.lang.String p1, java.lang.Object p2) {}
}
