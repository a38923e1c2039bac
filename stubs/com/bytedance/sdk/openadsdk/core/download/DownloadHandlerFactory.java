// Stand-in for the Pangle ad SDK class DownloadHandlerFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadHandlerFactory {
    public DownloadHandlerFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler create(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) { return null; }
}
