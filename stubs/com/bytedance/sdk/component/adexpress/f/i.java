// Stand-in for the Pangle ad SDK class i (members from its callers).
package com.bytedance.sdk.component.adexpress.f;

public class i {
    public i() {
    }
}
