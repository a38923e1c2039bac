// Stand-in for the Pangle ad SDK class AdActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.api.nativead.callback.interaction;

public class AdActionListener {
    public AdActionListener() {
    }
}
