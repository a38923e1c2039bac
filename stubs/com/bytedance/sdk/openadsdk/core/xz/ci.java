// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.openadsdk.core.xz;

public class ci {
    public ci() {
    }
}
