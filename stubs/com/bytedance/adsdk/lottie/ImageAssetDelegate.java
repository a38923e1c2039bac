// Stand-in for the Pangle SDK's ImageAssetDelegate.
package com.bytedance.adsdk.lottie;

public class ImageAssetDelegate {
    public android.graphics.Bitmap fetchBitmap(com.bytedance.adsdk.lottie.LottieImageInfo a0) {
        return null;
    }
}
