// Stand-in for the Pangle SDK's TouchAction.
package com.bytedance.adsdk.ugeno.gesture;

public class TouchAction {
    public TouchAction(android.content.Context a0) {
    }

    public TouchAction() {
    }
}
