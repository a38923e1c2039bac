// Stand-in for the Pangle image loader's disk LRU store: one file a key in a folder, oldest files evicted first.
package com.bytedance.sdk.component.ci.cache.disk;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public final class DiskLruStore {
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private final File directory;
    private final ExecutorService executor;
    private long maxSize;

    private DiskLruStore(File directory, long maxSize, ExecutorService executor) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    public static DiskLruStore open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor)
            throws IOException {
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("cannot create " + directory);
        return new DiskLruStore(directory, maxSize, executor);
    }

    private File file(String key) {
        return new File(directory, key);
    }

    public synchronized Snapshot get(String key) throws IOException {
        File f = file(key);
        if (!f.isFile()) return null;
        f.setLastModified(System.currentTimeMillis());
        return new Snapshot(new FileInputStream(f));
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trim();
    }

    public synchronized long size() {
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) for (File f : files) total += f.length();
        return total;
    }

    public synchronized void flush() {
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles(f -> f.isFile() && !f.getName().endsWith(".tmp"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public final class Snapshot implements Closeable {
        private final InputStream in;

        Snapshot(InputStream in) {
            this.in = in;
        }

        public InputStream getInputStream(int index) {
            return in;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }

    public final class Editor {
        private final String key;
        private final File tmp;

        Editor(String key) {
            this.key = key;
            this.tmp = new File(directory, key + ".tmp");
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(tmp);
        }

        public void commit() throws IOException {
            synchronized (DiskLruStore.this) {
                File target = file(key);
                target.delete();
                if (!tmp.renameTo(target)) throw new IOException("cannot commit " + key);
                target.setLastModified(System.currentTimeMillis());
            }
        }

        public void abort() throws IOException {
            tmp.delete();
        }
    }
}
