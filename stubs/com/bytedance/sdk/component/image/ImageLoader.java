// Stand-in for the Pangle ad SDK class ImageLoader (members from its callers).
package com.bytedance.sdk.component.image;

public class ImageLoader {
    public ImageLoader() {
    }
}
