// Stand-in for the Pangle ad SDK class AdInfo2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget.webclient;

public class AdInfo2 {
    public AdInfo2() {
    }
}
