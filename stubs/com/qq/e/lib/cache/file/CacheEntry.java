// Stand-in for the GDT file cache entry: a cached file and the url it came from.
package com.qq.e.lib.cache.file;

import java.io.File;

public class CacheEntry {

    public final File file;
    public final String url;

    private CacheEntry(File file, String url) {
        this.file = file;
        this.url = url;
    }

    public static CacheEntry open(File file, String url) {
        return new CacheEntry(file, url);
    }
}
