// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.sdk.openadsdk.storage;

public class dr {
    public dr() {
    }
    public void f(long p0) {}
    public static int it() { return 0; }
    public static com.bykv.vk.openvk.component.video.api.u.f u(int p0) { return null; }
    public void u(long p0) {}
}
