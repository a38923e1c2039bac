// Stand-in for the Pangle ad SDK class InteractWidget (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget.interact;

public class InteractWidget {
    public InteractWidget() {
    }
    public void onClickInteraction(Object object) {}
    public void onLongPressInteraction(Object object) {}
    public void onShakeInteraction() {}
    public void onSlideInteraction(Object object) {}
    public void onTwistInteraction(Object object) {}
}
