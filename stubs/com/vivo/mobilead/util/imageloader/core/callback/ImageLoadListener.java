// Stand-in for the vivo ad SDK's image load listener (success/fail form of the image loader's callback).
package com.vivo.mobilead.util.imageloader.core.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.imageloader.ImageLoadCallback;

import java.io.File;

public interface ImageLoadListener extends ImageLoadCallback {
    void onSuccess(String url, Bitmap bitmap);

    void onFail(VivoAdError error);

    @Override
    default void onBitmapLoaded(String url, Bitmap bitmap) {
        onSuccess(url, bitmap);
    }

    @Override
    default void onDataLoaded(String url, byte[] data, File file) {
    }

    @Override
    default void onError(VivoAdError error) {
        onFail(error);
    }
}
