// Stand-in for the Pangle ad SDK class SdkItem (members from its callers).
package com.bytedance.sdk.openadsdk.core.model.item.data;

public class SdkItem {
    public SdkItem() {
    }
}
