// Stand-in for the Pangle ad SDK class DislikeSizeHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.dislike.view;

public class DislikeSizeHelper {
    public DislikeSizeHelper() {
    }
    public static Object getInstance() { return null; }
}
