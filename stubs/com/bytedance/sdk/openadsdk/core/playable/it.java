// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.core.playable;

public class it {
    public it() {
    }
}
