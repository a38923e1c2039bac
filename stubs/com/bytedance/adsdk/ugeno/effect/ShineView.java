// Stand-in for the Pangle ad SDK class ShineView (members from its callers).
package com.bytedance.adsdk.ugeno.effect;

public class ShineView {
    public ShineView() {
    }
}
