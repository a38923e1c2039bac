// Stand-in for the Pangle ad SDK class AdMetrics (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdMetrics {
    public AdMetrics() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
