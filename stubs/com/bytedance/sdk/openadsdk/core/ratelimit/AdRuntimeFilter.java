// Stand-in for the Pangle ad SDK class AdRuntimeFilter (members from its callers).
package com.bytedance.sdk.openadsdk.core.ratelimit;

public class AdRuntimeFilter {
    public AdRuntimeFilter() {
    }
    public static boolean isOverLimit(String adId) { return false; }
}
