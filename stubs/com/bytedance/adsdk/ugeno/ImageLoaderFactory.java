// Stand-in for the Pangle SDK's ImageLoaderFactory.
package com.bytedance.adsdk.ugeno;

public class ImageLoaderFactory {
    public static Object getInstance() {
        return null;
    }
}
