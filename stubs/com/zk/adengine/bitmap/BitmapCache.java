// Stand-in for the Zk ad engine's BitmapCache.
package com.zk.adengine.bitmap;

public class BitmapCache {
    public void wakeLoader() {
    }
}
