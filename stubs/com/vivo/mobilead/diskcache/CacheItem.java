// Stand-in for the vivo ad SDK's disk cache entry to store (the bytes to write).
package com.vivo.mobilead.diskcache;

public class CacheItem {

    private final byte[] data;

    public CacheItem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
