// Stand-in for the Pangle Lottie library's supplier of the images an animation needs.
package com.bytedance.adsdk.lottie;

import android.graphics.Bitmap;

public interface ImageAssetDelegate {
    Bitmap fetchBitmap(LottieImageInfo imageInfo);
}
