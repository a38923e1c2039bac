// Stand-in for the Pangle downloader's read buffer: a byte array, how much of it is filled (-1 at the end of the
// stream) and the next buffer in a pool or queue.
package com.ss.android.socialbase.downloader.segment;

public class Chunk {
    public final byte[] buffer;
    public int size;
    public int length;
    public Chunk next;
    public SegmentWriter source;

    public Chunk(int capacity) {
        this.buffer = new byte[capacity];
    }

    public Chunk() {
        this(8192);
    }
}
