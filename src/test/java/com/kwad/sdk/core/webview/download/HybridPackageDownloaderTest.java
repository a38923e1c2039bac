package com.kwad.sdk.core.webview.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.hybrid.model.HybridPackageInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HybridPackageDownloaderTest {

    private MockWebServer server;
    private File target;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // createTempFile yields a unique path. Deleting the file leaves the path free, so the
        // download creates it itself. tearDown removes it again.
        target = File.createTempFile("hybrid", ".zip");
        target.delete();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        target.delete();
    }

    private HybridPackageInfo info() {
        HybridPackageInfo info = new HybridPackageInfo();
        info.packageUrl = server.url("/pkg.zip").toString();
        info.downloadPath = target.getAbsolutePath();
        info.loadType = 1;
        info.version = "1";
        return info;
    }

    private String download(HybridPackageInfo info, AtomicReference<HybridPackageInfo> errorInfo) throws Exception {
        // The callbacks may run off the test thread. The latch is counted down once, on completion
        // or on error.
        final CountDownLatch done = new CountDownLatch(1);
        // Records the callbacks in arrival order, e.g. "prepare,completed".
        final StringBuilder outcome = new StringBuilder();
        HybridPackageDownloader.downloadPackage(info, new HybridPackageDownloader.DownloadCallback() {
            @Override
            public void onPrepare(HybridPackageInfo hybridInfo) {
                outcome.append("prepare,");
            }

            @Override
            public void onCompleted(HybridPackageInfo hybridInfo) {
                outcome.append("completed");
                done.countDown();
            }

            @Override
            public void onError(HybridPackageInfo hybridInfo) {
                outcome.append("error");
                errorInfo.set(hybridInfo);
                done.countDown();
            }
        });
        // The 10-second bound makes a download that never answers fail rather than hang the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome.toString();
    }

    @Test
    public void downloadsPackageToItsPathThenCompletes() throws Exception {
        server.enqueue(new MockResponse().setBody("zip-bytes"));

        assertEquals("prepare,completed", download(info(), new AtomicReference<HybridPackageInfo>()));
        // The served body lands at downloadPath unchanged.
        assertEquals("zip-bytes", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
    }

    @Test
    public void failedDownloadHandsBackThePackageFromTheTaskTag() throws Exception {
        // The 404 makes the download fail after onPrepare.
        server.enqueue(new MockResponse().setResponseCode(404));
        HybridPackageInfo info = info();
        AtomicReference<HybridPackageInfo> errorInfo = new AtomicReference<>();

        assertEquals("prepare,error", download(info, errorInfo));
        // onError hands back the very instance passed in, not a copy.
        assertSame(info, errorInfo.get());
    }
}
