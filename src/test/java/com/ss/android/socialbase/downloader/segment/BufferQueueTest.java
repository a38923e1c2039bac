package com.ss.android.socialbase.downloader.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferQueueTest {

    @Test
    public void aRecycledBufferIsHandedOutAgainOnceAllAreAllocated() throws Exception {
        // With these arguments the queue hands out 64 new chunks. Only after all of them are out
        // does take() reuse a freed chunk.
        BufferQueue queue = new BufferQueue(1, 1);
        Chunk first = null;
        for (int i = 0; i < 64; i++) {
            Chunk chunk = queue.take();
            if (first == null) {
                first = chunk;
            }
        }
        queue.putFree(first);

        assertSame(first, queue.take());
        // Each chunk carries an 8192-byte buffer.
        assertEquals(8192, first.buffer.length);
    }

    @Test
    public void aClosedQueueStopsTheWriter() throws Exception {
        BufferQueue queue = new BufferQueue(1, 1);
        // Once the queue is closed, the writer's takeIdle throws ChunkException rather than
        // waiting.
        queue.close();
        try {
            queue.takeIdle();
            fail();
        } catch (ChunkException expected) {
        }
    }
}
