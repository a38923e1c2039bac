// Stand-in for the Pangle SDK's DataReader.
package com.bykv.vk.openvk.component.video.cache3;

public interface DataReader {
    default void close() {
    }

    default long length() {
        return 0L;
    }

    default int read(long a0, byte[] a1, int a2, int a3) {
        return 0;
    }
}
