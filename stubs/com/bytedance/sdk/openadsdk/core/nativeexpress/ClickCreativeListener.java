// Stand-in for the Pangle ad SDK class ClickCreativeListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

// getComponent and setExpressView come from ClickListener.
public class ClickCreativeListener extends ClickListener {
    public ClickCreativeListener() {
    }
}
