// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.openadsdk.request;

public class ImageLoader {
    public ImageLoader() {
    }
    public static com.bytedance.sdk.openadsdk.image.ImageRequestFactory.Builder from(String url) { return com.bytedance.sdk.openadsdk.image.ImageRequestFactory.create(url); }
    public static java.io.InputStream getInputStream(String url, String path) { return null; }
    public static com.bytedance.sdk.openadsdk.image.ImageRequestFactory.Builder load(String url) { return from(url); }
}
