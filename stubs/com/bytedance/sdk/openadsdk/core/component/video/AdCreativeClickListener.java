// Stand-in for the Pangle ad SDK class AdCreativeClickListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.video;

public class AdCreativeClickListener {
    public AdCreativeClickListener() {
    }
}
