// Stand-in for the Zk ad engine's AdBitmap (a loaded bitmap held by the engine's cache).
package com.zk.adengine.lk_interfaces;

import android.graphics.Bitmap;

public class AdBitmap {
    private final Bitmap bitmap;

    public AdBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
