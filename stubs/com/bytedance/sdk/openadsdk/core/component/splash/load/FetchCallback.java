// Stand-in for the Pangle ad SDK class FetchCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class FetchCallback {
    public FetchCallback() {
    }
}
