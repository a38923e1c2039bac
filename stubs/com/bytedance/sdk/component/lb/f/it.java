// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.component.lb.f;

public class it {
    public it() {
    }
}
