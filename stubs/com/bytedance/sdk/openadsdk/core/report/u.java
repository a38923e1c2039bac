// Stand-in for the Pangle ad SDK's registry of cached web resources, looked up by page URL.
package com.bytedance.sdk.openadsdk.core.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class u {
    private static final u INSTANCE = new u();
    private final Map<String, f> caches = new ConcurrentHashMap<>();

    public u() {
    }
    public static u u() { return INSTANCE; }
    public f u(String url) { return url == null ? null : caches.get(url); }
}
