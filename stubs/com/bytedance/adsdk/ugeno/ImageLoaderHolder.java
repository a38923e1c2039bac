// Stand-in for the Pangle SDK's ImageLoaderHolder.
package com.bytedance.adsdk.ugeno;

public class ImageLoaderHolder {
    public static interface LoadCallback {
        void onBitmapLoaded(android.graphics.Bitmap a0);
    }

    public static class BitmapCallback {
        public void onBitmapLoaded(android.graphics.Bitmap a0) {
        }
    }

    public static interface Callback<T, T1> {
        void onBitmapLoaded(android.graphics.Bitmap a0);
    }

    public static class ImageCallback {
        public void onLoaded(android.graphics.Bitmap a0) {
        }
    }
}
