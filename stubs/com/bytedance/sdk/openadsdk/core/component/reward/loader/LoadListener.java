// Stand-in for the Pangle ad SDK class LoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class LoadListener {
    public LoadListener() {
    }
}
