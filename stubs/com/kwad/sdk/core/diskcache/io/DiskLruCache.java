// Stand-in for the Kuaishou ad SDK class DiskLruCache (members from its callers).
package com.kwad.sdk.core.diskcache.io;

public class DiskLruCache {
    public DiskLruCache() {
    }
    public void delete() throws java.io.IOException {}
    public DiskLruCache.Editor edit(java.lang.String p0) { return null; }
    public void flush() throws java.io.IOException {}
    public DiskLruCache.Snapshot get(java.lang.String p0) throws java.io.IOException { return null; }
    public static com.kwad.sdk.core.diskcache.io.DiskLruCache open(java.lang.Object p0, int p1, int p2, long p3) { return null; }
    public boolean remove(java.lang.String p0) throws java.io.IOException { return false; }
    public static class Editor {
        public Editor() {
        }
        public void abort() {}
        public void commit() {}
        public java.io.OutputStream newOutputStream(int p0) { return null; }
    }
    public static class Snapshot {
        public Snapshot() {
        }
        public java.io.File getFile(int p0) { return null; }
    }
}
