// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.component.lb.f;

public class ci {
    public ci() {
    }
}
