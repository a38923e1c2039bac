// Stand-in for the vivo ad SDK's disk cache record (a stored entry's file and bytes).
package com.vivo.mobilead.diskcache;

import java.io.File;

public class CacheRecord {

    private final String key;
    private final File file;
    private final byte[] data;

    public CacheRecord(String key, File file, byte[] data) {
        this.key = key;
        this.file = file;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public byte[] getData() {
        return data;
    }
}
