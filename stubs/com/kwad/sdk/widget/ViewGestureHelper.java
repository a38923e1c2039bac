// Stand-in for the Kuaishou ad SDK class ViewGestureHelper (members from its callers).
package com.kwad.sdk.widget;

public class ViewGestureHelper {
    public ViewGestureHelper() {
    }
    public ViewGestureHelper(android.content.Context p0, android.view.ViewGroup p1, com.kwad.components.ad.fullscreen.shake.FullscreenShakePresenter p2) {
    }
}
