// Stand-in for the Pangle ad SDK class Collection (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class Collection {
    public Collection() {
    }
}
