// Stand-in for the Pangle ad SDK class RenderConfig (members from its callers).
package com.bytedance.sdk.component.adexpress.config;

public class RenderConfig {
    public RenderConfig() {
    }
    public String getMode() { return null; }
    public int getOffset() { return 0; }
    public boolean isEnabled() { return false; }
}
