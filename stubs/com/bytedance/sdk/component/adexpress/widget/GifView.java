// Stand-in for the Pangle ad SDK class GifView (members from its callers).
package com.bytedance.sdk.component.adexpress.widget;

public class GifView {
    public GifView() {
    }
    public GifView(android.content.Context p0) {
    }
    public void setGifData(byte[] p0, boolean p1) {}
    public void setImageDrawable(android.graphics.drawable.Drawable p0) { this.vImageDrawable = p0; }
    public void setLayoutParams(com.bytedance.sdk.openadsdk.core.ugeno.loader.LayoutParams p0) { this.vLayoutParams = p0; }
    private android.graphics.drawable.Drawable vImageDrawable;
    private com.bytedance.sdk.openadsdk.core.ugeno.loader.LayoutParams vLayoutParams;
}
