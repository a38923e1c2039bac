// Stand-in for the Pangle ad SDK class UriDispatcher (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

public class UriDispatcher {
    public UriDispatcher() {
    }
    public static void dispatchUri(android.net.Uri uri, com.bytedance.sdk.openadsdk.core.AdWebContext adContext) {}
}
