// Stand-in for the Pangle ad SDK class ClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ClickListener {
    public ClickListener() {
    }
    public <T> T getComponent(java.lang.Class<T> type) { return null; }
    public void setExpressView(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView expressView) { this.vExpressView = expressView; }
    private com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView vExpressView;
}
