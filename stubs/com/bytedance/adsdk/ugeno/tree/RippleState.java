// Stand-in for the Pangle SDK's RippleState.
package com.bytedance.adsdk.ugeno.tree;

public class RippleState {
    private int ripple;

    public int getRipple() {
        return ripple;
    }
}
