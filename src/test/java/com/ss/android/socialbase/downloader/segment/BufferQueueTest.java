package com.ss.android.socialbase.downloader.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BufferQueueTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Chunk fill(BufferQueue queue, String text) throws Exception {
        Chunk chunk = queue.take();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, chunk.buffer, 0, bytes.length);
        chunk.length = bytes.length;
        chunk.size = bytes.length;
        return chunk;
    }

    @Test
    public void filledBuffersReachTheSegmentsFileInOrder() throws Exception {
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/a.bin")
                .name("a.bin").savePath(folder.getRoot().getAbsolutePath()).build();
        BufferQueue queue = new BufferQueue(1, 1);
        ProgressRange range = new ProgressRange(0, 99);
        SegmentWriter writer = new SegmentWriter(info, queue, range);

        writer.getWriter().write(fill(queue, "hello "));
        writer.getWriter().write(fill(queue, "segments"));
        for (int i = 0; i < 2; i++) {
            Chunk chunk = queue.takeIdle();
            chunk.source.write(chunk);
            queue.putFree(chunk);
        }
        writer.flush();
        writer.closeWriter();

        assertEquals("hello segments", new String(Files.readAllBytes(new File(folder.getRoot(), "a.bin.tp").toPath()),
                StandardCharsets.UTF_8));
        assertEquals(14, range.currentPosition());
    }

    @Test
    public void aRecycledBufferIsHandedOutAgainOnceAllAreAllocated() throws Exception {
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
        assertEquals(8192, first.buffer.length);
    }

    @Test
    public void aClosedQueueStopsTheWriter() throws Exception {
        BufferQueue queue = new BufferQueue(1, 1);
        queue.close();
        try {
            queue.takeIdle();
            fail();
        } catch (ChunkException expected) {
        }
    }
}
