// Stand-in for the Kuaishou ad SDK class DiskLruCache (members from its callers).
package com.kwad.sdk.core.diskcache.io;

public class DiskLruCache {
    public DiskLruCache() {
    }
    public void delete() throws java.io.IOException {}
    public DiskLruCache.Editor edit(java.lang.String key) { return null; }
    public void flush() throws java.io.IOException {}
    public DiskLruCache.Snapshot get(java.lang.String key) throws java.io.IOException { return null; }
    public static com.kwad.sdk.core.diskcache.io.DiskLruCache open(java.lang.Object directory, int appVersion, int valueCount, long maxSize) { return null; }
    public boolean remove(java.lang.String key) throws java.io.IOException { return false; }
    public static class Editor {
        public Editor() {
        }
        public void abort() {}
        public void commit() {}
        public java.io.OutputStream newOutputStream(int index) { return null; }
    }
    public static class Snapshot {
        public Snapshot() {
        }
        public java.io.File getFile(int index) { return null; }
    }
}
