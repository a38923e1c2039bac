// Stand-in for the Pangle ad SDK class ActionCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class ActionCallback {
    public ActionCallback() {
    }
    public com.bykv.vk.openvk.api.proto.ValueSet onAction(int code, com.bytedance.sdk.openadsdk.core.action.ActionResult result) { return null; }
}
