// Stand-in for the vivo ad SDK's image load listener (success/fail form of the image loader's callback).
package com.vivo.mobilead.util.imageloader.core.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.imageloader.ImageLoadCallback;

import java.io.File;

public abstract class ImageLoadListener implements ImageLoadCallback {

    public void onSuccess(String url, Bitmap bitmap) {
        onImageLoaded(url, bitmap);
    }

    public void onSuccess(String url, byte[] data, File file) {
        onGifLoaded(url, data, file);
    }

    public void onImageLoaded(String url, Bitmap bitmap) {
    }

    public void onGifLoaded(String url, byte[] data, File file) {
    }

    public void onFail(VivoAdError error) {
    }

    @Override
    public void onBitmapLoaded(String url, Bitmap bitmap) {
        onSuccess(url, bitmap);
    }

    @Override
    public void onDataLoaded(String url, byte[] data, File file) {
        onSuccess(url, data, file);
    }

    @Override
    public void onError(VivoAdError error) {
        onFail(error);
    }
}
