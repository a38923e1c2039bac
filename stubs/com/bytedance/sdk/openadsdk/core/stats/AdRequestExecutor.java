// Stand-in for the Pangle ad SDK class AdRequestExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

public class AdRequestExecutor {
    public AdRequestExecutor() {
    }
}
