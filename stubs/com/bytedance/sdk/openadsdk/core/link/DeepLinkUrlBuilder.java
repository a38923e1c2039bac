// Stand-in for the Pangle ad SDK class DeepLinkUrlBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.link;

public class DeepLinkUrlBuilder {
    public DeepLinkUrlBuilder() {
    }
}
