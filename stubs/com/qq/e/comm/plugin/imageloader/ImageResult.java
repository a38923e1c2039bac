// Stand-in for the GDT SDK's loaded image: the bitmap, its file and where it came from.
package com.qq.e.comm.plugin.imageloader;

import android.graphics.Bitmap;

import java.io.File;

public class ImageResult {

    private final Bitmap bitmap;
    private final File file;
    private final boolean fromMemoryCache;
    private final boolean fromDiskCache;
    private final boolean fromLocalFile;

    private ImageResult(ImageResultBuilder builder) {
        this.bitmap = builder.bitmap;
        this.file = builder.file;
        this.fromMemoryCache = builder.fromMemoryCache;
        this.fromDiskCache = builder.fromDiskCache;
        this.fromLocalFile = builder.fromLocalFile;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isSuccess() {
        return bitmap != null || file != null;
    }

    public File getFile() {
        return file;
    }

    public boolean isFromMemoryCache() {
        return fromMemoryCache;
    }

    public boolean isFromDiskCache() {
        return fromDiskCache;
    }

    public boolean isFromCache() {
        return fromMemoryCache || fromDiskCache;
    }

    public boolean isFromLocalFile() {
        return fromLocalFile;
    }

    public static class ImageResultBuilder {
        private Bitmap bitmap;
        private File file;
        private boolean fromMemoryCache;
        private boolean fromDiskCache;
        private boolean fromLocalFile;

        public ImageResultBuilder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ImageResultBuilder file(File file) {
            this.file = file;
            return this;
        }

        public ImageResultBuilder fromMemoryCache(boolean fromMemoryCache) {
            this.fromMemoryCache = fromMemoryCache;
            return this;
        }

        public ImageResultBuilder fromDiskCache(boolean fromDiskCache) {
            this.fromDiskCache = fromDiskCache;
            return this;
        }

        public ImageResultBuilder fromLocalFile(boolean fromLocalFile) {
            this.fromLocalFile = fromLocalFile;
            return this;
        }

        public ImageResult build() {
            return new ImageResult(this);
        }
    }
}
