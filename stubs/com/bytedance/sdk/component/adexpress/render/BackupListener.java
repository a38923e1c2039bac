// Stand-in for the Pangle ad SDK class BackupListener (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class BackupListener {
    public BackupListener() {
    }
    public boolean renderBackup(android.view.ViewGroup viewGroup, int renderType) { return false; }
}
