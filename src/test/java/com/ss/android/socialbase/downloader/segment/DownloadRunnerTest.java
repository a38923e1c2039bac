package com.ss.android.socialbase.downloader.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadRunnerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DownloadInfo newInfo() {
        // The context must be set before the id is computed and before the store is used.
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/r.bin")
                .name("r.bin").savePath(folder.getRoot().getAbsolutePath()).build();
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        return info;
    }

    @Test
    public void queuedBuffersAreWrittenAndTheSegmentIsStoredWhenTheQueueCloses() throws Exception {
        DownloadInfo info = newInfo();
        BufferQueue queue = new BufferQueue(1, 1);
        // Both ends are inclusive, so the range covers 100 bytes.
        ProgressRange range = new ProgressRange(0, 99);
        SegmentWriter writer = new SegmentWriter(info, queue, range);
        // no download runnable takes the progress here
        DownloadRunner runner = new DownloadRunner(info, null, queue);
        runner.addPending(writer);

        // The chunk is filled by hand. Length and size are both the 12 bytes of text.
        Chunk chunk = queue.take();
        byte[] bytes = "segment data".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, chunk.buffer, 0, bytes.length);
        chunk.length = bytes.length;
        chunk.size = bytes.length;
        // This queues the chunk for the runner to write.
        writer.getWriter().write(chunk);
        // Closing after queuing lets the runner write the chunk first and then meet the closed
        // queue.
        queue.close();

        try {
            runner.runDownload(queue);
            fail();
        } catch (BaseException e) {
            // the closed queue ends the run as a buffer error
            assertTrue(e instanceof ChunkException);
            // A closed queue must surface as this error code.
            assertEquals(1068, e.getErrorCode());
        }

        // Since the run did not succeed, the data stays in the ".tp" file.
        assertEquals("segment data", new String(Files.readAllBytes(new File(folder.getRoot(), "r.bin.tp").toPath()),
                StandardCharsets.UTF_8));
        Map<Long, ProgressRange> stored = Downloader2.getDownloadCache().getSegmentMap(info.getId());
        // The stored segment is keyed by its start, 0, and its position is the 12 bytes written.
        assertEquals(12, stored.get(0L).currentPosition());
    }

    @Test
    public void aPausedRunnerWritesNothing() throws Exception {
        DownloadInfo info = newInfo();
        BufferQueue queue = new BufferQueue(1, 1);
        SegmentWriter writer = new SegmentWriter(info, queue, new ProgressRange(0, 99));
        DownloadRunner runner = new DownloadRunner(info, null, queue);
        runner.addPending(writer);
        Chunk chunk = queue.take();
        chunk.length = 4;
        chunk.size = 4;
        writer.getWriter().write(chunk);

        // When paused before the run, runDownload returns without throwing and writes nothing.
        // File.length() also gives 0 if the file was never created.
        runner.pause();
        runner.runDownload(queue);

        assertEquals(0, new File(folder.getRoot(), "r.bin.tp").length());
    }
}
