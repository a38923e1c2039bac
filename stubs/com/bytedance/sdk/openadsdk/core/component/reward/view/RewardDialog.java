// Stand-in for the Pangle ad SDK class RewardDialog: the dialog offering the reward for a click, telling its listener.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

import android.app.Activity;
import android.app.Dialog;

public class RewardDialog extends Dialog {
    private final RewardDialogListener listener;
    private com.bytedance.sdk.openadsdk.core.interact.ClickActionListener clickListener;

    public RewardDialog(Activity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, RewardDialogListener listener) {
        super(activity);
        this.listener = listener;
    }
    public void setClickListener(com.bytedance.sdk.openadsdk.core.interact.ClickActionListener listener) { this.clickListener = listener; }
    public void onRewardClick() { if (listener != null) listener.onRewardClick(this); }
    public void onDismissClick() { if (listener != null) listener.onDismiss(this); }
    public interface RewardDialogListener {
        void onRewardClick(Dialog dialog);
        void onDismiss(Dialog dialog);
    }
}
