// Stand-in for the GDT SDK's cleaner of its file cache folder.
package com.qq.ads.comm.plugin.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CacheCleaner {

    private File cacheDir() {
        return FileUtil.getCacheRootDir();
    }

    public long getCacheSize() {
        return FileUtil.getDirSize(cacheDir());
    }

    /**
     * Deletes cached files, oldest first, until at least the given number of bytes is freed or
     * the cache is empty; returns the bytes freed.
     */
    public long clean(long bytes) {
        List<File> files = new ArrayList<File>();
        collect(cacheDir(), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long freed = 0;
        for (File file : files) {
            if (freed >= bytes) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        return freed;
    }

    public void cleanCache() {
        clean(Long.MAX_VALUE);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }
}
