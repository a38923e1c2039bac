// Stand-in for the Pangle image loader's in-memory byte cache.
package com.bytedance.sdk.component.imageloader;

public interface BytesCache extends Cache {
    byte[] get(String key);

    boolean put(String key, byte[] data);
}
