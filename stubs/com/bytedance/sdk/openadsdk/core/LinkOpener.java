// Stand-in for the Pangle ad SDK class LinkOpener (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class LinkOpener {
    public LinkOpener() {
    }
}
