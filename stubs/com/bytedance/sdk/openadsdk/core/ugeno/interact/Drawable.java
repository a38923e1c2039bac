// Stand-in for the Pangle ad SDK class Drawable (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

public class Drawable {
    public Drawable() {
    }
}
