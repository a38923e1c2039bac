// Stand-in for the Kuaishou ad SDK class ReflectUtils (members from its callers).
package com.kwad.sdk.utils;

public class ReflectUtils {
    public ReflectUtils() {
    }
    public static void callMethod(android.content.res.AssetManager target, java.lang.String methodName, java.lang.String path) {}
    public static void callMethod(android.content.res.Resources target, java.lang.String methodName, java.lang.String path) {}
    public static java.lang.Object callMethod(java.lang.Object target, java.lang.String methodName, android.content.Context context) { return null; }
    public static java.lang.Object callStatic(java.lang.String className, java.lang.String methodName) { return null; }
    public static boolean classExists(java.lang.String className) { return false; }
    public static java.lang.Object getFieldValue(android.content.res.Resources target, java.lang.String fieldName) { return null; }
    public static java.lang.Object getStaticField(java.lang.Class<okhttp3.internal.Version> clazz, java.lang.String fieldName) { return null; }
    public static java.lang.Object invoke(java.lang.Object target, java.lang.String methodName, java.lang.Object[] args) { return null; }
    public static void invokeMethod(com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener target, java.lang.String methodName, java.lang.Integer arg) {}
    public static java.lang.Object invokeMethod(java.lang.Object target, java.lang.String methodName, java.lang.Object[] args) { return null; }
    public static java.lang.Object invokeStaticMethod(java.lang.Class clazz, java.lang.String methodName) { return null; }
    public static java.lang.Class loadClass(java.lang.String className, java.lang.ClassLoader classLoader) { return null; }
    public static java.lang.Object newInstance(java.lang.Class<android.content.res.AssetManager> clazz) { return null; }
    public static java.lang.Object newInstance(java.lang.String className) { return null; }
    public static java.lang.Object newInstanceWithArgs(java.lang.Class<?> clazz, java.lang.Object... args) {
        for (java.lang.reflect.Constructor<?> c : clazz.getDeclaredConstructors()) {
            java.lang.Class<?>[] types = c.getParameterTypes();
            if (types.length != args.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < types.length; i++) {
                if (args[i] != null && !types[i].isInstance(args[i])) {
                    match = false;
                    break;
                }
            }
            if (match) {
                try {
                    c.setAccessible(true);
                    return c.newInstance(args);
                } catch (java.lang.Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
    public static java.lang.Object newInstanceByName(java.lang.String className, java.lang.Object[] args) { return null; }
    public static java.lang.Object readField(android.content.pm.ApplicationInfo target, java.lang.String fieldName) { return null; }
    public static void setFieldValue(android.content.res.Resources target, java.lang.String fieldName, java.lang.Object value) {}
}
