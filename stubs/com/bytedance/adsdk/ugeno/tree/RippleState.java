// Stand-in for the Pangle ad SDK class RippleState (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class RippleState {
    public RippleState() {
    }
    public boolean getRipple() { return false; }
}
