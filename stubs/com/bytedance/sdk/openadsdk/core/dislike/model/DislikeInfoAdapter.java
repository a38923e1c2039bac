// Stand-in for the Pangle ad SDK class DislikeInfoAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.model;

public class DislikeInfoAdapter {
    public DislikeInfoAdapter() {
    }
    public DislikeInfoAdapter(boolean p0) {
    }
}
