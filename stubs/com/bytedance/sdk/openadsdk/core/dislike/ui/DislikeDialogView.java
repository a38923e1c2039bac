// Stand-in for the Pangle ad SDK class DislikeDialogView (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.ui;

public class DislikeDialogView extends com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo {
    public DislikeDialogView() {
    }
    public DislikeDialogView(android.content.Context context, com.bytedance.sdk.openadsdk.core.dislike.model.DislikeDialog dislikeDialog, String adTypeName, boolean flag) {
    }
    public void show(android.view.ViewGroup container) {}
}
