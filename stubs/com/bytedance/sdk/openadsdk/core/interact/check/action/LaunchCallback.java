// Stand-in for the Pangle ad SDK class LaunchCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check.action;

public class LaunchCallback {
    public LaunchCallback() {
    }
}
