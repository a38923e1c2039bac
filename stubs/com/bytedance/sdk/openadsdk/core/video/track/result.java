// Stand-in for the Pangle ad SDK class result (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.track;

public class result {
    public result() {
    }
}
