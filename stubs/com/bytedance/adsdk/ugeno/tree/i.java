// Stand-in for the Pangle ad SDK class i (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class i {
    public i() {
    }
    public void a_(int errorCode) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.z.z presenter, com.bytedance.sdk.component.adexpress.render.p renderInfo) {}
    public void u(int code) {}
}
