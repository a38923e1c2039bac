// Stand-in for the Pangle ad SDK class ViewLifecycle (members from its callers).
package com.bytedance.adsdk.ugeno;

public class ViewLifecycle {
    public ViewLifecycle() {
    }
}
