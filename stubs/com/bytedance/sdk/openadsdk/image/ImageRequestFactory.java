// Stand-in for the Pangle ad SDK class ImageRequestFactory (members from its callers).
package com.bytedance.sdk.openadsdk.image;

public class ImageRequestFactory {
    public ImageRequestFactory() {
    }
    public static Object create(Object p0) { return null; }
}
