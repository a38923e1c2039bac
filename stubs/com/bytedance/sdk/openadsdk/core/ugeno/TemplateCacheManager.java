// Stand-in for the Pangle ad SDK class TemplateCacheManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCacheManager {
    private static final TemplateCacheManager INSTANCE = new TemplateCacheManager();
    public TemplateCacheManager() {
    }
    public static TemplateCacheManager getInstance() { return INSTANCE; }
    public void saveTemplate(String p0, String p1, String p2) {}
}
