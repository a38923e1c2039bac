// Stand-in for the Pangle ad SDK class DownloadModelFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control.factory;

public class DownloadModelFactory {
    public DownloadModelFactory() {
    }
    public static Object createControllerBuilder(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static Object createModelBuilder(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, Object p2) { return null; }
}
