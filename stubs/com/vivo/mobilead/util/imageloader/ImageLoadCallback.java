// Stand-in for the vivo ad SDK's image load listener.
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

public interface ImageLoadCallback {
    void onBitmapLoaded(String url, Bitmap bitmap);

    void onDataLoaded(String url, byte[] data, File file);

    void onError(VivoAdError error);
}
