// Stand-in for the Pangle downloader's QueuedBufferSource.
package com.ss.android.socialbase.downloader.segment;

public class QueuedBufferSource {
    public QueuedBufferSource(BufferQueue p0, SegmentWriter p1) {
    }

    public QueuedBufferSource() {
    }
}
