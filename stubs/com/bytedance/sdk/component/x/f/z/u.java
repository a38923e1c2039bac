// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.component.x.f.z;

public class u {
    public u() {
    }
}
