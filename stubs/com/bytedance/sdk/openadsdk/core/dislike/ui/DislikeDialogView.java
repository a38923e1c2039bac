// Stand-in for the Pangle ad SDK class DislikeDialogView (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.ui;

public class DislikeDialogView extends com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo {
    public DislikeDialogView() {
    }
    public DislikeDialogView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.dislike.model.DislikeDialog p1, String p2, boolean p3) {
    }
    public void show(android.view.ViewGroup p0) {}
}
