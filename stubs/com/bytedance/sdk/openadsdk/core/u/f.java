// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.u;

public class f<T0> {
    public f() {
    }
}
