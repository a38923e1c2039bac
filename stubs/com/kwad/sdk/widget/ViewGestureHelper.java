// Stand-in for the Kuaishou ad SDK class ViewGestureHelper (members from its callers).
package com.kwad.sdk.widget;

public class ViewGestureHelper {
    public ViewGestureHelper() {
    }
    public ViewGestureHelper(android.content.Context context, android.view.ViewGroup container, com.kwad.components.ad.fullscreen.shake.FullscreenShakePresenter listener) {
    }
}
