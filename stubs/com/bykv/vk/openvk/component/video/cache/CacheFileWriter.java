// Stand-in for the Pangle video cache's cache file: random access reads and writes of one file.
package com.bykv.vk.openvk.component.video.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheFileWriter {
    private final RandomAccessFile file;

    public CacheFileWriter(File f, String mode) throws CacheException {
        try {
            file = new RandomAccessFile(f, mode);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    public void seek(long position) throws CacheException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    // Moves to the given offset, where the next write goes.
    public void preallocate(long offset) throws CacheException {
        seek(offset);
    }

    public int read(byte[] buffer) throws CacheException {
        try {
            return file.read(buffer);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    public void write(byte[] buffer, int off, int len) throws CacheException {
        try {
            file.write(buffer, off, len);
        } catch (IOException e) {
            throw new CacheException(e);
        }
    }

    public void close() {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    public static class CacheException extends Exception {
        public CacheException(Throwable cause) {
            super(cause);
        }
    }
}
