// Stand-in for the Pangle video cache's file cache base: maps a key to its cache file.
package com.bykv.vk.openvk.component.video.proxy.cache;

import java.io.File;

public abstract class BaseCache {
    // The file of the key, or null when the cache does not know it.
    public abstract File findFile(String key);

    // The file of the key, registered when new.
    public File obtainFile(String key) {
        return fileFor(key);
    }

    public File fileFor(String key) {
        return findFile(key);
    }

    public void acquire(String key) {
    }

    public void release(String key) {
    }
}
