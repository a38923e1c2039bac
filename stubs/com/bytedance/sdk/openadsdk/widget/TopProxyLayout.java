// Stand-in for the Pangle ad SDK class TopProxyLayout (members from its callers).
package com.bytedance.sdk.openadsdk.widget;

public class TopProxyLayout {
    public TopProxyLayout() {
    }
    public Object getContext() { return null; }
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
    public android.view.ViewParent getParent() { return null; }
}
