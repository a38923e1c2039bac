// Stand-in for the Pangle ad SDK class um (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class um {
    public um() {
    }
}
