// Stand-in for the Kuaishou ad SDK class KSImageLoader (members from its callers).
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public KSImageLoader() {
    }
    public static void loadAppIcon(com.kwad.components.core.widget.KSCornerImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2, int p3) {}
    public static void loadCircleIcon(android.widget.ImageView p0, java.lang.String p1, android.graphics.drawable.Drawable p2) {}
    public static void loadImage(android.widget.ImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) {}
}
