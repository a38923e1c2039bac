// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.component.dr;

public class u {
    public u() {
    }
}
