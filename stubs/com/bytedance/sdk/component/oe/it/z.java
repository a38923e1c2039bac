// Stand-in for the Pangle SDK's z.
package com.bytedance.sdk.component.oe.it;

public class z {
    public boolean u(com.bytedance.sdk.component.oe.u.f chain) {
        return false;
    }

    public boolean u(com.bytedance.sdk.component.oe.u.u_2 context) {
        return false;
    }
}
