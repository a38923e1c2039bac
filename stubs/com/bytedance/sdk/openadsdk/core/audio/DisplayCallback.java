// Stand-in for the Pangle ad SDK class DisplayCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public class DisplayCallback {
    public DisplayCallback() {
    }
    public void onDisplayed() {}
}
