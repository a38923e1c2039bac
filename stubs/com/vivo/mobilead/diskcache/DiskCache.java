// Stand-in for the vivo ad SDK's disk cache (one file per key, oldest evicted past count/size limits).
package com.vivo.mobilead.diskcache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class DiskCache {

    private final File cacheDir;
    private final int maxCount;
    private final long maxSize;

    private DiskCache(Builder builder) {
        this.cacheDir = builder.cacheDir != null ? builder.cacheDir : builder.context.getCacheDir();
        this.maxCount = builder.maxCount;
        this.maxSize = builder.maxSize;
        cacheDir.mkdirs();
    }

    public synchronized CacheRecord get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            file.setLastModified(System.currentTimeMillis());
            return new CacheRecord(key, file, data);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, CacheItem item) {
        File file = fileFor(key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (item.getData() != null) {
                out.write(item.getData());
            }
        } catch (IOException e) {
            file.delete();
            return;
        }
        trim();
    }

    public synchronized void remove(String key) {
        fileFor(key).delete();
    }

    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public String getPath(String key, boolean create) {
        if (create) {
            cacheDir.mkdirs();
        }
        return fileFor(key).getAbsolutePath();
    }

    private File fileFor(String key) {
        return new File(cacheDir, Integer.toHexString(key.hashCode()));
    }

    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        int count = files.length;
        for (int i = 0; i < files.length && (count > maxCount || size > maxSize); i++) {
            size -= files[i].length();
            count--;
            files[i].delete();
        }
    }

    public static class Builder {
        private final Context context;
        private File cacheDir;
        private int maxCount = Integer.MAX_VALUE;
        private long maxSize = Long.MAX_VALUE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public DiskCache build() {
            return new DiskCache(this);
        }
    }
}
