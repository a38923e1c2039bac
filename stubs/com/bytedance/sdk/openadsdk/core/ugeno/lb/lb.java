// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class lb {
    public lb() {
    }
    public void f(Object value) {}
}
