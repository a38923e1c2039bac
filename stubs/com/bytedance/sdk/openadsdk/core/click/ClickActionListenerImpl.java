// Stand-in for the Pangle ad SDK class ClickActionListenerImpl (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickActionListenerImpl extends ClickActionListener {
    public ClickActionListenerImpl() {
    }
    public ClickActionListenerImpl(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3) {
        super(p0, p1, p2, p3);
    }
}
