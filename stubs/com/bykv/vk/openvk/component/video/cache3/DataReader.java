// Stand-in for the Pangle video cache's random access reader of a media source.
package com.bykv.vk.openvk.component.video.cache3;

public interface DataReader {
    // Bytes read into the buffer, or -1 at the end.
    int read(long position, byte[] buffer, int offset, int size);

    long length();

    void close();
}
