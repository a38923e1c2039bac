// Stand-in for the Pangle ad SDK class ActionCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class ActionCallback {
    public ActionCallback() {
    }
    public com.bykv.vk.openvk.api.proto.ValueSet onAction(int p0, com.bytedance.sdk.openadsdk.core.action.ActionResult p1) { return null; }
}
