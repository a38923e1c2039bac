// Stand-in for the Pangle image loader's cache interface.
package com.bytedance.sdk.component.imageloader;

public interface Cache {
    boolean remove(String key);

    // Shrinks the cache to the given fraction of its limit.
    void trim(double fraction);
}
