// Stand-in for the GDT SDK's image source of the dynamic templates: hands on to the SDK's image loader.
package com.qq.e.comm.plugin.dynamic;

import android.widget.ImageView;

import com.qq.e.comm.plugin.imageloader.ImageLoadCallback;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.dl.ImageSource;

public class ImageLoader implements ImageSource {

    @Override
    public void load(final String url, final ImageListener listener) {
        com.qq.e.comm.plugin.imageloader.ImageLoader.getInstance().loadCached(url, new ImageLoadCallback() {
            @Override
            public void onSuccess(String u, ImageView imageView, ImageResult result) {
                if (listener != null) {
                    listener.onComplete(result == null ? null : result.getFile(), url);
                }
            }

            @Override
            public void onError(String u, int errorCode, Exception e) {
                if (listener != null) {
                    listener.onFailed(url, errorCode, e);
                }
            }
        });
    }
}
