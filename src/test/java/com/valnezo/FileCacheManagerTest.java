package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileCacheManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    /**
     * Counted down by either listener callback, so a count of 0 means an outcome was reported.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final AtomicReference<CacheFile> loaded = new AtomicReference<>();
    private final AtomicReference<ErrorInfo> failed = new AtomicReference<>();
    private CachedFileDownloader downloader;
    private JsonFileStore store;
    private FileCacheManager manager;

    private final DownloadListener2 listener = new DownloadListener2() {
        @Override
        public void onFileLoaded(CacheFile file) {
            loaded.set(file);
            done.countDown();
        }

        @Override
        public void onFileFailed(CacheFile file, ErrorInfo errorInfo) {
            failed.set(errorInfo);
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String root = folder.getRoot().getPath();
        // Paired with release() in tearDown.
        downloader = CachedFileDownloader.getInstance(root, TaskExecutor.INSTANCE, new JSONObject());
        store = new JsonFileStore(root);
        manager = new FileCacheManager(RuntimeEnvironment.getApplication(), downloader,
                new DownloadHandler(TaskExecutor.INSTANCE.getLooper()), store);
    }

    @After
    public void tearDown() throws Exception {
        downloader.release();
        server.shutdown();
    }

    private CacheFile target() {
        // Every test uses the same file name, which is also its key in the store.
        return new CacheFile(new File(folder.getRoot(), "bundle"), "page.html");
    }

    @Test
    public void downloadWritesTheFileAndStampsItInTheStore() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>ad</html>"));
        CacheFile file = target();

        manager.downloadFile(file, server.url("/page.html").toString(), 0, 0, listener);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The store is stamped right after the listener, on the handler's thread.
        shadowOf(TaskExecutor.INSTANCE.getLooper()).idle();
        assertNull(failed.get());
        assertEquals(file.getPath(), loaded.get().getPath());
        assertEquals("<html>ad</html>", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // One stamp entry is stored under the file name.
        assertEquals(1, store.readJson().getJSONObject("page.html").length());
    }

    @Test
    public void fileAlreadyOnDiskIsReportedWithoutRequest() throws Exception {
        CacheFile file = target();
        file.getParentFile().mkdirs();
        // A file already on disk must short-circuit the download.
        Files.write(file.toPath(), "cached".getBytes(StandardCharsets.UTF_8));

        manager.downloadFile(file, server.url("/page.html").toString(), 0, 0, listener);
        // The result is delivered through the looper, so idling it is enough; there is no wait on
        // the latch.
        shadowOf(TaskExecutor.INSTANCE.getLooper()).idle();

        assertEquals(0, done.getCount());
        assertEquals(file.getPath(), loaded.get().getPath());
        // No request reaches the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serverErrorIsReportedWithItsStatusAndNotStamped() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        manager.downloadFile(target(), server.url("/missing").toString(), 0, 0, listener);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(loaded.get());
        // The HTTP status becomes the error code.
        assertEquals(404, failed.get().getErrorCode());
        // A failed download leaves no store entry.
        assertFalse(store.readJson().has("page.html"));
    }

    @Test
    public void emptyUrlIsRefusedBeforeAnyRequest() throws Exception {
        // An empty URL throws synchronously, before any callback or request.
        Exception refused = assertThrows(Exception.class, () -> manager.downloadFile(target(), "", 0, 0, listener));

        // The thrown type is plain Exception, not a subclass.
        assertEquals(Exception.class, refused.getClass());
        assertEquals(1, done.getCount());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void deleteFileDropsItsStoreEntry() throws Exception {
        CacheFile file = target();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // Seeds the entry that deleteFile must remove along with the file.
        store.putKey("page.html", new JSONObject().put("k", 1));

        manager.deleteFile(file);

        assertFalse(file.exists());
        assertFalse(store.readJson().has("page.html"));
    }
}
