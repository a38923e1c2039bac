// Stand-in for the Pangle ad SDK class DeepLinkUrlBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.link;

public class DeepLinkUrlBuilder {
    public DeepLinkUrlBuilder() {
    }
    public static String build(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String link) { return link; }
}
