// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.component.adexpress.u.u;

public class u {
    public u() {
    }
}
