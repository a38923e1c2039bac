// Stand-in for the Pangle UGeno SDK's image loader and its callbacks.
package com.bytedance.adsdk.ugeno;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.tree.DataSource;

public interface ImageLoaderHolder {
    void loadImage(DataSource source, String url, LoadCallback callback);

    void loadBitmap(DataSource source, String url, BitmapCallback callback);

    void loadImage(DataSource source, String url, ImageView target, int width, int height);

    interface LoadCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
