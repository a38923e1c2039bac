// Stand-in for the Kuaishou ad SDK class LayoutParamsUpdateListener (members from its callers).
// @gen
package com.kwad.components.ad.widget;

public class LayoutParamsUpdateListener {
    public LayoutParamsUpdateListener() {
    }
    public LayoutParamsUpdateListener(android.widget.ImageView p0) {
    }
    public LayoutParamsUpdateListener(android.widget.TextView p0) {
    }
    public void onUpdateLayoutParams(android.view.ViewGroup.LayoutParams p0, java.lang.Object p1) {}
}
