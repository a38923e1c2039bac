// Stand-in for the GDT SDK's image load callback.
package com.qq.e.comm.plugin.imageloader;

import android.widget.ImageView;

public interface ImageLoadCallback {

    void onSuccess(String url, ImageView imageView, ImageResult result);

    void onError(String url, int errorCode, Exception e);
}
