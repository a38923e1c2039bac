// Stand-in for the Pangle ad SDK class DislikeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeUtils {
    public DislikeUtils() {
    }
}
