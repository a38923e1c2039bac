// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.component.lb.f;

public class z {
    public z() {
    }
}
