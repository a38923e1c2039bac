// Stand-in for the Pangle ad SDK class FullScreenHost (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity;

public class FullScreenHost {
    public FullScreenHost() {
    }
}
