// Stand-in for the Pangle UGeno SDK's ripple progress of a drawn widget.
package com.bytedance.adsdk.ugeno.tree;

public interface RippleState {
    float getRipple();
}
