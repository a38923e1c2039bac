// Stand-in for the Pangle ad SDK class Area (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.express;

public class Area {
    public Area() {
    }
}
