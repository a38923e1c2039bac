// Stand-in for the Kuaishou ad SDK class AdBaseFrameLayout (members from its callers).
// @gen
package com.kwad.sdk.core.view;

public class AdBaseFrameLayout {
    public AdBaseFrameLayout() {
    }
    public void addView(android.view.ViewGroup p0, android.widget.FrameLayout.LayoutParams p1) {}
    public void addView(android.widget.FrameLayout p0, android.widget.FrameLayout.LayoutParams p1) {}
    public int getHeight() { return 0; }
}
