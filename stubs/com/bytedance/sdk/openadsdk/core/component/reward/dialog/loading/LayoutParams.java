// Stand-in for the Pangle ad SDK class LayoutParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

public class LayoutParams {
    public LayoutParams() {
    }
}
