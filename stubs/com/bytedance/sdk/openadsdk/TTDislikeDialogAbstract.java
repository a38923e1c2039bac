// Stand-in for the Pangle ad SDK class TTDislikeDialogAbstract (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTDislikeDialogAbstract {
    public TTDislikeDialogAbstract() {
    }
}
