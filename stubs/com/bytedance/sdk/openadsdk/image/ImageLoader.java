// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.image;

public class ImageLoader {
    public ImageLoader() {
    }
    public static Object from(String p0) { return null; }
    public static Object from(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial p0) { return null; }
    public static ImageLoader fromMaterial(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial p0) { return new ImageLoader(); }
    public void preload(com.bytedance.sdk.openadsdk.core.preload.PreloadModel p0) {}
}
