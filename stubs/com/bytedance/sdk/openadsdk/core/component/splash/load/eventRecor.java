// Stand-in for the Pangle ad SDK class eventRecor (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class eventRecor {
    public eventRecor() {
    }
}
