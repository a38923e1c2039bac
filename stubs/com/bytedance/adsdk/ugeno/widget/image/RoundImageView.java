// Stand-in for the Pangle ad SDK class RoundImageView (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public RoundImageView() {
    }
    public Object setBackground(android.graphics.drawable.ShapeDrawable p0) { this.vBackground = p0; return null; }
    public Object setImageDrawable(com.bytedance.sdk.openadsdk.core.ugeno.interact.Drawable p0) { this.vImageDrawable = p0; return null; }
    private android.graphics.drawable.ShapeDrawable vBackground;
    private com.bytedance.sdk.openadsdk.core.ugeno.interact.Drawable vImageDrawable;
}
