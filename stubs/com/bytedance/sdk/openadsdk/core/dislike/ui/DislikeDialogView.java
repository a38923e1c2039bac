// Stand-in for the Pangle ad SDK class DislikeDialogView (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.ui;

public class DislikeDialogView {
    public DislikeDialogView() {
    }
    public DislikeDialogView(android.content.Context p0, boolean p1, String p2, boolean p3) {
    }
}
