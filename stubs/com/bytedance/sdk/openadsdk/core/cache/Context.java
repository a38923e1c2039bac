// Stand-in for the Pangle ad SDK class Context (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class Context {
    public Context() {
    }
}
