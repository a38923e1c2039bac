// Stand-in for the Pangle ad SDK class ControllerStatusCallBack (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.video;

public class ControllerStatusCallBack {
    public ControllerStatusCallBack() {
    }
}
