// Stand-in for the Pangle ad SDK class TopProxyLayout: the placeholder a screen's top bar replaces.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TopProxyLayout extends FrameLayout {
    public TopProxyLayout(Context context) {
        super(context);
    }
    public TopProxyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
