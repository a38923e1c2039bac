// Stand-in for the Pangle ad SDK class ContextUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public ContextUtils() {
    }
    public static Object getInfo(com.bytedance.sdk.openadsdk.core.eventinfo.Context p0) { return null; }
}
