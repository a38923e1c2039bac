// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.request;

public class ImageLoader {
    public ImageLoader() {
    }
    public static com.bytedance.sdk.openadsdk.image.ImageRequestFactory.Builder from(String p0) { return com.bytedance.sdk.openadsdk.image.ImageRequestFactory.create(p0); }
    public static java.io.InputStream getInputStream(String p0, String p1) { return null; }
    public static com.bytedance.sdk.openadsdk.image.ImageRequestFactory.Builder load(String p0) { return from(p0); }
}
