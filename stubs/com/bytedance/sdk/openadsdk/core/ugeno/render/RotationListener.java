// Stand-in for the Pangle ad SDK class RotationListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RotationListener {
    public RotationListener() {
    }
}
