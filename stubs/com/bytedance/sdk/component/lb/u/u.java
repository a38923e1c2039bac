// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.component.lb.u;

public class u {
    public u() {
    }
    public void u(com.bytedance.sdk.component.download.it p0, com.bytedance.sdk.component.lb.f_2 p1) {}
    public void u(com.bytedance.sdk.component.download.it p0, com.bytedance.sdk.component.net.f_2 p1) {}
    public void u(com.bytedance.sdk.component.download.it p0, java.io.IOException p1) {}
    public void u(com.bytedance.sdk.component.lb.f.it p0, com.bytedance.sdk.component.net.f_2 p1) {}
    public void u(com.bytedance.sdk.component.lb.f.it p0, java.io.IOException p1) {}
}
