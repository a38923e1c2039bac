// Stand-in for the Zk ad engine's AdBitmap.
package com.zk.adengine.lk_interfaces;

public class AdBitmap {
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public String getBitmap() {
        return null;
    }
}
