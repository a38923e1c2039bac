// Stand-in for the Pangle ad SDK class ResponseRegistry (members from its callers).
package com.bytedance.sdk.component.log.impl;

public class ResponseRegistry {
    private static final java.util.Map<String, com.bytedance.sdk.component.log.api.LogConfig> configs = new java.util.concurrent.ConcurrentHashMap<>();
    public ResponseRegistry() {
    }
    public static void init(com.bytedance.sdk.component.log.api.LogConfig p0) {
        if (p0 != null && p0.name != null) configs.put(p0.name, p0);
    }
    public static byte getEncryptType(String p0) {
        com.bytedance.sdk.component.log.api.LogConfig config = p0 == null ? null : configs.get(p0);
        return config != null && config.componentConfig != null && config.componentConfig.isEncryptEnabled() ? (byte) 1 : (byte) 0;
    }
    public static void addEvent(com.bytedance.sdk.component.log.impl.model.event.EventRecord p0, String p1) {}
    public static void clear(String p0) {}
    public static void destroy(String p0) { if (p0 != null) configs.remove(p0); }
    public static void flush(com.bytedance.sdk.openadsdk.core.request.DatabaseProvider p0, String p1) {}
    public static boolean needsInit(String p0) { return false; }
    public static void sendTrackingUrl(String p0, String p1) {}
    public static void sendTrackingUrls(String p0, String p1, java.util.List<String> p2, boolean p3, java.util.Map<String,String> p4) {}
    public static void setEnabled(boolean p0, String p1) {}
    public static void stop(String p0) {}
}
