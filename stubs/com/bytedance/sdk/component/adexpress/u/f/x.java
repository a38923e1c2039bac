// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.component.adexpress.u.f;

public class x {
    public x() {
    }
}
