// Stand-in for the Pangle SDK's DataReader.
package com.bykv.vk.openvk.component.video.cache3;

public class DataReader {
    public void close() {
    }

    public long length() {
        return 0L;
    }

    public int read(long a0, byte[] a1, int a2, int a3) {
        return 0;
    }
}
