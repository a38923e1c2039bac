// Stand-in for the Pangle ad SDK class StateListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class StateListener {
    public StateListener() {
    }
}
