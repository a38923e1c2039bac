// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.component.lb.u;

public class u {
    public u() {
    }
    public void u(com.bytedance.sdk.component.download.it request, com.bytedance.sdk.component.lb.f_2 response) {}
    public void u(com.bytedance.sdk.component.download.it request, com.bytedance.sdk.component.net.f_2 response) {}
    public void u(com.bytedance.sdk.component.download.it request, java.io.IOException exception) {}
    public void u(com.bytedance.sdk.component.lb.f.it request, com.bytedance.sdk.component.net.f_2 response) {}
    public void u(com.bytedance.sdk.component.lb.f.it request, java.io.IOException exception) {}
}
