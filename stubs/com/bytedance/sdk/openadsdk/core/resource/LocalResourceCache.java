// Stand-in for the Pangle ad SDK class LocalResourceCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.resource;

public class LocalResourceCache {
    public LocalResourceCache() {
    }
    public static void clear() {}
}
