// Stand-in for the Pangle ad SDK class DeepLinkHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

public class DeepLinkHelper {
    public DeepLinkHelper() {
    }
    public static boolean canHandleIntent(android.content.Context p0, android.content.Intent p1) { return false; }
    public static boolean isDeepLinkAllowed(android.content.Context p0) { return false; }
}
