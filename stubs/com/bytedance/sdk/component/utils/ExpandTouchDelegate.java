// Stand-in for the Pangle ad SDK class ExpandTouchDelegate: widens a view's touch area to a rectangle.
package com.bytedance.sdk.component.utils;

public class ExpandTouchDelegate extends android.view.TouchDelegate {
    public ExpandTouchDelegate() {
        super(new android.graphics.Rect(), null);
    }
    public ExpandTouchDelegate(android.graphics.Rect bounds, android.view.View delegateView) {
        super(bounds, delegateView);
    }
}
