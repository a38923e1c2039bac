// Stand-in for the libavif Android decoded image.
package com.tencent.libavif;

import android.graphics.Bitmap;

public class AvifImage {

    private Bitmap bitmap;

    AvifImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(boolean copy) {
        return bitmap;
    }

    public void destroy() {
        bitmap = null;
    }
}
