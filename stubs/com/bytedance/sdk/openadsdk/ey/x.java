// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.openadsdk.ey;

public class x {
    public x() {
    }
    public static void u(com.bytedance.sdk.component.dr.oe task) { com.bytedance.sdk.component.dr.lb.u(task); }
}
