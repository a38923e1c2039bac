// Stand-in for the Pangle ad SDK class ExpandTouchDelegate (members from its callers).
package com.bytedance.sdk.component.utils;

public class ExpandTouchDelegate {
    public ExpandTouchDelegate() {
    }
    public ExpandTouchDelegate(android.graphics.Rect p0, android.view.View p1) {
    }
}
