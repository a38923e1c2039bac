// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.adsdk.ugeno.it;

public class x {
    public x() {
    }
    public void u(com.bytedance.adsdk.ugeno.z.f component) {}
}
