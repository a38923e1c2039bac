// Stand-in for the Pangle ad SDK class RoundImageView (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public RoundImageView() {
    }
    public Object setBackground(android.graphics.drawable.ShapeDrawable p0) { this.vBackground = p0; return null; }
    private android.graphics.drawable.ShapeDrawable vBackground;
}
