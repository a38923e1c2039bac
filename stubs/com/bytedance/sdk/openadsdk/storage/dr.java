// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.sdk.openadsdk.storage;

public class dr {
    public dr() {
    }
    public void f(long value) {}
    public static int it() { return 0; }
    public static com.bykv.vk.openvk.component.video.api.u.f u(int value) { return null; }
    public void u(long value) {}
}
