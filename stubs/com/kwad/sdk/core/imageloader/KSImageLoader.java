// Stand-in for the Kuaishou ad SDK class KSImageLoader (members from its callers).
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public KSImageLoader() {
    }
    public static void loadAppIcon(com.kwad.components.core.widget.KSCornerImageView iconView, java.lang.String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int p3) {}
    public static void loadCircleIcon(android.widget.ImageView imageView, java.lang.String url, android.graphics.drawable.Drawable errorDrawable) {}
    public static void loadImage(android.widget.ImageView imageView, java.lang.String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
}
