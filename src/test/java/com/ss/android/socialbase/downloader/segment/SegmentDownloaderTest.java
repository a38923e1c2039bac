package com.ss.android.socialbase.downloader.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadEngineTest;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Downloads that the engine's runnable hands to the segment downloader, as its segment setting asks. */
@RunWith(RobolectricTestRunner.class)
public class SegmentDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        Downloader2.setHttpService(new OkHttpDownloadService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DownloadInfo info(String name) throws Exception {
        DownloadInfo info = new DownloadInfo.Builder(server.url("/files/" + name).toString())
                .name(name).savePath(folder.getRoot().getAbsolutePath()).build();
        // The id must be set first, because settings are stored per task id.
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        // the runnable takes the segment path when the download's settings carry a segment config
        JSONObject settings = new JSONObject().put(decrypt_string.decrypt(new int[]{6833, 194, 212, 214, 220, 212, 223, 197, 238, 210, 222, 223, 215, 216, 214}), new JSONObject());
        DownloadSettings.putSettings(info.getId(), settings);
        return info;
    }

    private int download(DownloadInfo info) throws InterruptedException {
        return DownloadEngineTest.download(info, false);
    }

    private String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()));
    }

    @Test
    public void aSegmentReaderFetchesTheFileIntoTheTarget() throws Exception {
        server.enqueue(new MockResponse().setBody("hello segments"));
        DownloadInfo info = info("s.bin");

        assertEquals(-3, download(info));
        // Even a fresh segmented download asks for an open range from 0.
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"));
        assertEquals("hello segments", file("s.bin"));
    }

    @Test
    public void aSecondReaderTakesTheTailOfALargeFile() throws Exception {
        // 21 << 20 is 22,020,096 bytes. Because 251 does not divide any power of two, data written
        // at a wrong power-of-two offset changes the bytes.
        final byte[] body = new byte[21 << 20];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i % 251);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // "bytes=" is six characters. The -1 limit keeps the empty tail of an open range,
                // so "bytes=0-" splits into "0" and "".
                String[] range = request.getHeader("Range").substring(6).split("-", -1);
                int from = Integer.parseInt(range[0]);
                // An open end means up to the last byte.
                int to = range[1].isEmpty() ? body.length - 1 : Integer.parseInt(range[1]);
                // At 1 MiB per 50 ms, the whole body takes about 21 × 50 ms, which leaves time for
                // a second reader to start on the tail.
                return new MockResponse().setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + body.length)
                        .setBody(new Buffer().write(body, from, to - from + 1))
                        .throttleBody(1 << 20, 50, TimeUnit.MILLISECONDS);
            }
        });
        DownloadInfo info = info("l.bin");

        assertEquals(-3, download(info));
        // Under load a further reader may split the tail again.
        assertTrue(server.getRequestCount() >= 2);
        // Requests are taken in arrival order: first the open range from 0, then a closed range
        // starting after 0.
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"));
        assertTrue(server.takeRequest().getHeader("Range").matches("bytes=[1-9][0-9]*-[0-9]+"));
        assertArrayEquals(body, Files.readAllBytes(new File(folder.getRoot(), "l.bin").toPath()));
    }

    @Test
    public void storedSegmentsResumeWhereTheirBytesEnd() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(206)
                .setHeader("Content-Range", "bytes 6-15/16").setBody("downloader"));
        DownloadInfo info = info("r.bin");
        // The stored segment runs from 0 to 15 and stops at 6. The resume therefore asks for the
        // closed range 6-15, not the open "bytes=6-" of a plain download.
        Files.write(new File(folder.getRoot(), "r.bin.tp").toPath(), "hello ".getBytes());
        info.setTotalBytes(16);
        info.setCurBytes(6);
        ProgressRange stored = new ProgressRange(0, 15);
        stored.setPosition(6);
        Map<Long, ProgressRange> segments = new HashMap<>();
        segments.put(0L, stored);
        Downloader2.getDownloadCache().updateDownloadInfo(info);
        // Both the info and its segments must be stored, or the engine does not resume.
        Downloader2.getDownloadCache().updateSegments(info.getId(), segments);

        assertEquals(-3, download(info));
        assertEquals("bytes=6-15", server.takeRequest().getHeader("Range"));
        assertEquals("hello downloader", file("r.bin"));
    }

    @Test
    public void aBadStatusFailsTheSegmentedDownload() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadInfo info = info("f.bin");

        // A 404 fails the segmented path with the same code as the plain one, and leaves no final
        // file.
        assertEquals(-1, download(info));
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"));
        assertEquals(1004, info.getFailedException().getErrorCode());
        assertFalse(new File(folder.getRoot(), "f.bin").exists());
    }
}
