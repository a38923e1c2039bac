// Stand-in for the Pangle ad SDK class ExpandTouchDelegate: widens a view's touch area to a rectangle.
package com.bytedance.sdk.component.utils;

public class ExpandTouchDelegate extends android.view.TouchDelegate {
    public ExpandTouchDelegate() {
        super(new android.graphics.Rect(), null);
    }
    public ExpandTouchDelegate(android.graphics.Rect p0, android.view.View p1) {
        super(p0, p1);
    }
}
