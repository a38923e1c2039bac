// Stand-in for the Pangle ad SDK class PageCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class PageCallback {
    public PageCallback() {
    }
}
