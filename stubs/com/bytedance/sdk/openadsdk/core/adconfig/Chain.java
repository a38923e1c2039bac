// Stand-in for the Pangle ad SDK class Chain (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class Chain {
    public Chain() {
    }
}
