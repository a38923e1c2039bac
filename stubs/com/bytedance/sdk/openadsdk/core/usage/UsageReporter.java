// Stand-in for the Pangle ad SDK class UsageReporter (members from its callers).
package com.bytedance.sdk.openadsdk.core.usage;

public class UsageReporter {
    public UsageReporter() {
    }
    public static Object getInstance() { return null; }
}
