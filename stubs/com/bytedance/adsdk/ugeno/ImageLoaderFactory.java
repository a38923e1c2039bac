// Stand-in for the Pangle ad SDK class ImageLoaderFactory (members from its callers).
package com.bytedance.adsdk.ugeno;

public class ImageLoaderFactory {
    public ImageLoaderFactory() {
    }
    public static Object getInstance() { return null; }
}
