// Stand-in for the Pangle downloader's QueuedBufferSource: hands a filled buffer to the queue, marked for its segment's writer.
package com.ss.android.socialbase.downloader.segment;

public class QueuedBufferSource implements BufferSource {
    private final BufferQueue queue;
    private final SegmentWriter writer;

    public QueuedBufferSource(BufferQueue queue, SegmentWriter writer) {
        this.queue = queue;
        this.writer = writer;
    }

    @Override
    public void write(Chunk chunk) {
        chunk.source = writer;
        queue.putIdle(chunk);
    }
}
