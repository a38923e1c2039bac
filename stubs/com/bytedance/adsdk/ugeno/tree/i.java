// Stand-in for the Pangle ad SDK class i (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class i {
    public i() {
    }
    public void a_(int p0) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.z.z p0, com.bytedance.sdk.component.adexpress.render.p p1) {}
    public void u(int p0) {}
}
