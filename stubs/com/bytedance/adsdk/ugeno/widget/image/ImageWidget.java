// Stand-in for the Pangle ad SDK class ImageWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageWidget {
    public ImageWidget() {
    }
    public Object setSrc(String p0) { this.vSrc = p0; return null; }
    private String vSrc;
    public void setImage(android.graphics.drawable.Drawable p0) { this.vImage = p0; }
    private android.graphics.drawable.Drawable vImage;
}
