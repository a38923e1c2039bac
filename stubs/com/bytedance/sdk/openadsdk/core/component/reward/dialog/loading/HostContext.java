// Stand-in for the Pangle ad SDK class HostContext (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

public class HostContext {
    public HostContext() {
    }
    public Object getActivity() { return null; }
    public Object getAdInfo() { return null; }
    public Object getExtra() { return null; }
    public void onAdReady() {}
    public void onBeforeShowDialog() {}
    public void onDialogCancel() {}
    public void setLoadingView(int p0, Object p1) {}
    public void updateReloadState(boolean p0, Object p1, Object p2) {}
    public void updateReloadState(boolean p0, String p1, String p2) {}
}
