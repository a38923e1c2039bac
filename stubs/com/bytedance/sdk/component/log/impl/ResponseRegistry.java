// Stand-in for the Pangle ad SDK class ResponseRegistry (members from its callers).
package com.bytedance.sdk.component.log.impl;

public class ResponseRegistry {
    public ResponseRegistry() {
    }
    public static void addEvent(com.bytedance.sdk.component.log.impl.model.event.EventRecord p0, String p1) {}
    public static void clear(String p0) {}
    public static void destroy(String p0) {}
    public static void flush(com.bytedance.sdk.openadsdk.core.request.DatabaseProvider p0, String p1) {}
    public static boolean needsInit(String p0) { return false; }
    public static void sendTrackingUrl(String p0, String p1) {}
    public static void sendTrackingUrls(String p0, String p1, java.util.List<String> p2, boolean p3, java.util.Map<String,String> p4) {}
    public static void setEnabled(boolean p0, String p1) {}
    public static void stop(String p0) {}
}
