package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, so every address must come from
        // server.url().
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The engine's setup is static, so each test sets the context and HTTP service again
        // before it builds any task.
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        Downloader2.setHttpService(new OkHttpDownloadService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DownloadInfo info(String name) {
        // The id comes from the URL and save folder, the same key the engine's store uses, so two
        // infos built with the same name share one id.
        DownloadInfo info = new DownloadInfo.Builder(server.url("/files/" + name).toString())
                .name(name).savePath(folder.getRoot().getAbsolutePath()).build();
        info.setId(Downloader2.computeTaskIdByKey(info.getUrl(), info.getSavePath()));
        return info;
    }

    /** Starts the task on the engine and waits until the engine's worker reports a final status. */
    private int download(DownloadInfo info) throws InterruptedException {
        return download(info, false);
    }

    /** Also used by the other download tests. */
    public static int download(DownloadInfo info, boolean throughService) throws InterruptedException {
        DownloadTask task = new DownloadTask(info);
        FinalStatus finalStatus = new FinalStatus();
        // Registered as a SUB listener, keyed by its own hash code, so the worker thread calls it
        // directly rather than through the main looper.
        task.addDownloadListener(finalStatus.hashCode(), finalStatus, ListenerType.SUB, true);
        if (throughService) {
            // Here download() only asks for the service to start. Robolectric does not run
            // services by itself, so the test builds DownloadService from that intent and delivers
            // the start command.
            task.download();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        } else {
            Downloader2.getDownloadPersister().startTask(task);
        }
        // The await result is not checked. On a timeout the status stays 0, which no callback
        // sets, so the caller's assertion fails instead of hanging.
        finalStatus.done.await(10, TimeUnit.SECONDS);
        // Runs whatever the engine posted to the main thread before the test looks at files or
        // info.
        shadowOf(Looper.getMainLooper()).idle();
        return finalStatus.status;
    }

    /** A sub-thread listener: the engine's worker calls it with the final status. */
    public static class FinalStatus implements IDownloadListener {
        public final CountDownLatch done = new CountDownLatch(1);
        public volatile int status;
        public volatile DownloadInfo info;

        /**
         * The fields are written before the count drops, so a thread returning from await sees
         * both of them.
         */
        private void end(DownloadInfo i, int s) {
            info = i;
            status = s;
            done.countDown();
        }

        public void onPrepare(DownloadInfo i) { }
        public void onStart(DownloadInfo i) { }
        public void onProgress(DownloadInfo i) { }
        /**
         * Final codes are -2 paused, -1 failed, -3 succeeded and -4 canceled. 0 means no final
         * callback came.
         */
        public void onPause(DownloadInfo i) { end(i, -2); }
        public void onFailed(DownloadInfo i, BaseException e) { end(i, -1); }
        public void onSuccessed(DownloadInfo i) { end(i, -3); }
        public void onCanceled(DownloadInfo i) { end(i, -4); }
    }

    @Test
    public void aTaskDownloadsOnceTheDownloadServiceStarts() throws Exception {
        server.enqueue(new MockResponse().setBody("through the service"));
        DownloadInfo info = info("e.bin");

        assertEquals(-3, download(info, true));
        assertEquals("through the service", new String(Files.readAllBytes(new File(folder.getRoot(), "e.bin").toPath())));
    }

    @Test
    public void resumesAPartialFileWithARangeRequest() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(206)
                .setHeader("Content-Range", "bytes 6-15/16").setBody("downloader"));
        DownloadInfo info = info("b.bin");
        // An earlier run saved six bytes and recorded them in the engine's store.
        Files.write(new File(folder.getRoot(), "b.bin.tp").toPath(), "hello ".getBytes());
        // A second info for the same URL and folder gets the same id, so the progress stored here
        // applies to info.
        DownloadInfo earlier = info("b.bin");
        earlier.setCurBytes(6);
        earlier.setTotalBytes(16);
        Downloader2.getDownloadCache().updateDownloadInfo(earlier);

        assertEquals(-3, download(info));
        // The resume asks for an open range from the first missing byte.
        assertEquals("bytes=6-", server.takeRequest().getHeader("Range"));
        assertEquals("hello downloader", new String(Files.readAllBytes(new File(folder.getRoot(), "b.bin").toPath())));
    }

    @Test
    public void retriesAFailedRequest() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody("second try"));
        DownloadInfo info = info("c.bin");
        // The 503 uses one try and the queued body answers the second, so exactly two requests
        // reach the server.
        info.setRetryCount(2);

        assertEquals(-3, download(info));
        assertEquals(2, server.getRequestCount());
        assertEquals("second try", new String(Files.readAllBytes(new File(folder.getRoot(), "c.bin").toPath())));
    }

    @Test
    public void aBadStatusFailsTheDownload() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadInfo info = info("d.bin");

        assertEquals(-1, download(info));
        // A 404 must end with this error code, and no file may be left under the final name.
        assertEquals(1004, info.getFailedException().getErrorCode());
        assertFalse(new File(folder.getRoot(), "d.bin").exists());
    }
}
