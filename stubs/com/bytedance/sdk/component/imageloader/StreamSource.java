// Stand-in for the Pangle image loader's disk stream cache interface.
package com.bytedance.sdk.component.imageloader;

import java.io.InputStream;

public interface StreamSource extends Cache {
    boolean exists(Object key);

    Object load(Object key);

    InputStream openStream(String key);

    boolean save(String key, byte[] data);

    void resize(double fraction);

    @Override
    default void trim(double fraction) {
        resize(fraction);
    }

    @Override
    default boolean remove(String key) {
        return false;
    }
}
