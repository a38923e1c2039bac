// Stand-in for the Pangle ad SDK class InteractWidget (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget.interact;

public class InteractWidget {
    public InteractWidget() {
    }
    public void onClickInteraction(Object p0) {}
    public void onLongPressInteraction(Object p0) {}
    public void onShakeInteraction() {}
    public void onSlideInteraction(Object p0) {}
    public void onTwistInteraction(Object p0) {}
}
