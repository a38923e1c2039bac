// Stand-in for the Pangle ad SDK class mk (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class mk {
    public mk() {
    }
    public static java.util.Map<String, Boolean> u(long value) { return null; }
}
