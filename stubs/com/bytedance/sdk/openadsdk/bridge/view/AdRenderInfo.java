// Stand-in for the Pangle ad SDK class AdRenderInfo (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class AdRenderInfo {
    public AdRenderInfo() {
    }
    public com.bykv.vk.openvk.api.proto.ValueSet values() { return app.value.set.ValueSetBuilder.EMPTY_VALUES; }
    public <T> T call(int code, com.bykv.vk.openvk.api.proto.ValueSet args, Class<T> aClass) { return null; }
    public void onDispatch(int code, com.bykv.vk.openvk.api.proto.ValueSet valueSet, Class aClass) {}
}
