// Stand-in for the Pangle ad SDK class TemplateManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateManager {
    public TemplateManager() {
    }
    public static Object getInstance() { return null; }
}
