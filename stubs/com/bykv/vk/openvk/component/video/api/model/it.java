// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bykv.vk.openvk.component.video.api.model;

public class it {
    public it() {
    }
    public com.bytedance.sdk.openadsdk.ln.event.z ag() { return null; }
    public int b() { return 0; }
    public Object c() { return null; }
    public Object ci() { return null; }
    public Object ci(String key) { return null; }
    public int f() { return 0; }
    public int ln() { return 0; }
    public String m() { return null; }
    public boolean ns() { return false; }
    public com.bykv.vk.openvk.component.video.api.z.z p() { return null; }
    public com.bytedance.sdk.openadsdk.ln.event.z st() { return null; }
    public void u(String key, com.bytedance.sdk.openadsdk.core.adconfig.r ad) {}
    public void u(String key, int value) {}
    public Object xz() { return null; }
}
