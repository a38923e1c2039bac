// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.image;

public class ImageLoader {
    public ImageLoader() {
    }
    public static Object from(String url) { return null; }
    public static Object from(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial image) { return null; }
    public static ImageLoader fromMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial mainImage) { return new ImageLoader(); }
    public void preload(com.bytedance.sdk.openadsdk.core.preload.PreloadModel preloadModel) {}
}
