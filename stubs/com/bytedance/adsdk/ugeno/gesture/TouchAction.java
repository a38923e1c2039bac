// Stand-in for the Pangle ad SDK class TouchAction (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class TouchAction {
    public TouchAction() {
    }
}
