// Stand-in for the Pangle ad SDK class AutoService (members from its callers).
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() {
    }
    public static <T> T get(Class<T> type) { return null; }
}
