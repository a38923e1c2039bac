// Stand-in for the Pangle ad SDK class Map (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class Map<T0, T1> {
    public Map() {
    }
}
