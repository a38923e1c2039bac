// Stand-in for the GDT dynamic-layout image source: the host loads an image url into a local file.
package com.qq.e.dl;

import java.io.File;

public interface ImageSource {

    interface ImageListener {

        void onComplete(File file, Object source);

        void onFailed(Object source, int code, Exception exception);
    }

    void load(String url, ImageListener listener);
}
