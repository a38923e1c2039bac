// Stand-in for the Pangle SDK's ci.
package com.bytedance.sdk.component.oe.it;

public class ci {
    public void f(com.bytedance.sdk.component.oe.u.u_2 context, java.util.Map<String,Object> map) {
    }

    public void u(com.bytedance.sdk.component.oe.u.u_2 context) {
    }

    public void u(com.bytedance.sdk.component.oe.u.u_2 context, String message) {
    }

    public boolean u(com.bytedance.sdk.component.oe.u.u_2 context, java.util.Map<String,Object> map) {
        return false;
    }
}
