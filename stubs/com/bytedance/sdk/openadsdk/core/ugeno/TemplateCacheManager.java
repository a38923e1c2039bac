// Stand-in for the Pangle ad SDK class TemplateCacheManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCacheManager {
    public TemplateCacheManager() {
    }
    public static Object getInstance() { return null; }
}
