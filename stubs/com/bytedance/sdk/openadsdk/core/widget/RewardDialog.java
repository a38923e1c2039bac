// Stand-in for the Pangle ad SDK class RewardDialog (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog {
    public RewardDialog() {
    }
    public RewardDialog(android.app.Activity p0) {
    }
    public void dismiss() {}
    public Object getWindow() { return null; }
    public void hideProgress() {}
    public boolean isShowing() { return false; }
    public void setButtonColor(int p0) { this.vButtonColor = p0; }
    public Object setButtonListener(com.bytedance.sdk.openadsdk.core.component.reward.interact.ButtonListener p0) { this.vButtonListener = p0; return null; }
    public Object setCloseListener(com.bytedance.sdk.openadsdk.core.component.reward.interact.OnClickListener p0) { this.vCloseListener = p0; return null; }
    public void setLayoutView(android.view.ViewGroup p0) { this.vLayoutView = p0; }
    public Object setListener(com.bytedance.sdk.openadsdk.core.component.reward.strategy.DialogListener p0) { this.vListener = p0; return null; }
    public Object setOnDismissListener(com.bytedance.sdk.openadsdk.core.component.reward.interact.OnDismissListener p0) { this.vOnDismissListener = p0; return null; }
    public void setTitle(String p0) { this.vTitle = p0; }
    public void show() {}
    private int vButtonColor;
    private com.bytedance.sdk.openadsdk.core.component.reward.interact.ButtonListener vButtonListener;
    private com.bytedance.sdk.openadsdk.core.component.reward.interact.OnClickListener vCloseListener;
    private android.view.ViewGroup vLayoutView;
    private com.bytedance.sdk.openadsdk.core.component.reward.strategy.DialogListener vListener;
    private com.bytedance.sdk.openadsdk.core.component.reward.interact.OnDismissListener vOnDismissListener;
    private String vTitle;
    public static class ButtonListener {
        public ButtonListener() {
        }
        public void onCloseClick() {}
        public void onContinueClick() {}
        public void onNegative() {}
        public void onPositive() {}
    }
    public static class DialogListener {
        public DialogListener() {
        }
        public void onCancel() {}
        public void onConfirm() {}
    }
}
