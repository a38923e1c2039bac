// Stand-in for the Zk ad engine's BitmapManager: it decodes the layout's images from files.
package com.zk.adengine.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_sdkwrapper.AdSdkEngine;

public class BitmapManager extends BitmapCache {
    private int loadDelay;

    private AdSdkEngine engine;

    private int prefetchCount;

    private int screenWidth;

    private int screenHeight;

    public void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setPrefetchCount(int value) {
        this.prefetchCount = value;
    }

    public void setEngine(AdSdkEngine adSdkEngine) {
        this.engine = adSdkEngine;
    }

    public AdBitmap createBitmap(int width, int height, Bitmap.Config config) {
        return new AdBitmap(Bitmap.createBitmap(width, height, config));
    }

    public AdBitmap loadBitmap(String path, float scale, int mode) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        if (scale > 0 && scale != 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        return new AdBitmap(bitmap);
    }

    public void setLoadDelay(int value) {
        this.loadDelay = value;
    }

    public void release() {
    }
}
