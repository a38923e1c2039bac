// Stand-in for the Pangle ad SDK class DislikeInfo (members from its callers).
package com.bytedance.sdk.openadsdk;

public class DislikeInfo {
    public DislikeInfo() {
    }
}
