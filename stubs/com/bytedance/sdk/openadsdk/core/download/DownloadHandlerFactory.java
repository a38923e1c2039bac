// Stand-in for the Pangle ad SDK class DownloadHandlerFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadHandlerFactory {
    public DownloadHandlerFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler create(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adData, String codeId) { return null; }
}
