// Stand-in for the Pangle downloader's Chunk.
package com.ss.android.socialbase.downloader.segment;

public class Chunk {
    public Object size;

    public Object buffer;

    public Object next;

    public Chunk(int p0) {
    }

    public Chunk() {
    }

    public Object length;

    public Object source;
}
