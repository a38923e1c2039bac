// Stand-in for the Pangle ad SDK class AdMaterialLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class AdMaterialLoader {
    public AdMaterialLoader() {
    }
    public static android.graphics.drawable.Drawable decodeDrawable(byte[] data, int offset) { return null; }
}
