// Stand-in for the Pangle ad SDK class LoadStrategyConfigs (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class LoadStrategyConfigs {
    public LoadStrategyConfigs() {
    }
    public static Object getPrimaryConfig() { return null; }
    public static Object getSecondaryConfig() { return null; }
    public static class ShowRule {
        public ShowRule() {
        }
        public boolean getPriority() { return false; }
    }
}
