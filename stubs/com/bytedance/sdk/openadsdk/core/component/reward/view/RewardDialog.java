// Stand-in for the Pangle ad SDK class RewardDialog (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardDialog {
    public RewardDialog() {
    }
    public void dismiss() {}
    public void onDismiss(android.app.Dialog p0) {}
    public void onRewardClick(android.app.Dialog p0) {}
    public void setClickListener(com.bytedance.sdk.openadsdk.core.interact.ClickActionListener p0) { this.vClickListener = p0; }
    public void show() {}
    private com.bytedance.sdk.openadsdk.core.interact.ClickActionListener vClickListener;
    public static class RewardDialogListener {
        public RewardDialogListener() {
        }
    }
}
