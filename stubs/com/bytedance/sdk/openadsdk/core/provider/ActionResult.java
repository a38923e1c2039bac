// Stand-in for the Pangle ad SDK class ActionResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.provider;

public class ActionResult {
    public ActionResult() {
    }
    public com.bykv.vk.openvk.api.proto.Result getResult() { return null; }
}
