// Stand-in for the Pangle ad SDK class ClickActionListenerImpl (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickActionListenerImpl extends ClickActionListener {
    public ClickActionListenerImpl() {
    }
    public ClickActionListenerImpl(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String tag, int displayType) {
        super(activity, adInfo, tag, displayType);
    }
}
