// Stand-in for the Pangle SDK's ci.
package com.bytedance.sdk.component.oe.it;

public class ci {
    public void f(com.bytedance.sdk.component.oe.u.u_2 a0, java.util.Map<String,Object> a1) {
    }

    public void u(com.bytedance.sdk.component.oe.u.u_2 a0) {
    }

    public void u(com.bytedance.sdk.component.oe.u.u_2 a0, String a1) {
    }

    public boolean u(com.bytedance.sdk.component.oe.u.u_2 a0, java.util.Map<String,Object> a1) {
        return false;
    }
}
