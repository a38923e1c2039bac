// Stand-in for the Pangle ad SDK class ImageWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageWidget {
    public ImageWidget() {
    }
    public Object setSrc(String src) { this.vSrc = src; return null; }
    private String vSrc;
    public void setImage(android.graphics.drawable.Drawable image) { this.vImage = image; }
    private android.graphics.drawable.Drawable vImage;
}
