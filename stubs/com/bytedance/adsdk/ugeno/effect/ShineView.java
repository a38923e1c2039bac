// Stand-in for the Pangle UGeno SDK's view with shine and ripple progress.
package com.bytedance.adsdk.ugeno.effect;

public interface ShineView {
    float getShine();

    float getRipple();
}
