package com.bytedance.sdk.component.ci;

import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.ci.cache.CacheFactory;
import com.bytedance.sdk.component.ci.image.ImageService;
import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.ImageLoader;
import com.bytedance.sdk.component.imageloader.LoadResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheTest {
    /**
     * The GIF89a signature followed by a 1 by 1 logical screen size, stored little-endian.
     */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private ImageLoader loader;
    private DiskCache settings;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Loopback on port 0 picks a free port, so no fixed port and no outside network are
        // needed.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        loader = ImageService.create(RuntimeEnvironment.getApplication(), null);
        // 1 << 20 = 1,048,576 bytes for each limit. The files go in a per-test temporary folder,
        // so runs never share cached entries.
        settings = new CacheFactory(1 << 20, 1 << 20, tmp.newFolder("img"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // Loads synchronously on this thread and calls back directly.
    private Object[] load(String url) {
        // Slot 0 gets the result and slot 1 the error code. The slot of the callback that did not
        // run stays null.
        final Object[] out = new Object[2];
        loader.newRequest(url).setScaleMode(3).setDiskCache(settings).setPreload(true)
                .loadWithRetry(new ImageListener() {
                    @Override
                    public void onResult(LoadResult result) {
                        out[0] = result.getResult();
                    }

                    @Override
                    public void onError(int code, String message, Throwable cause) {
                        out[1] = code;
                    }
                }, 0);
        return out;
    }

    @Test
    public void secondLoadIsServedFromTheCacheWithoutTheNetwork() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(GIF)));
        String url = server.url("/a.gif").toString();

        Object[] first = load(url);
        assertArrayEquals(GIF, (byte[]) first[0]);
        assertEquals(1, server.getRequestCount());

        Object[] second = load(url);
        assertArrayEquals(GIF, (byte[]) second[0]);
        // The request count is still 1 after the second load, so those bytes came from the cache.
        assertEquals(1, server.getRequestCount());

        // Another url misses the cache and goes to the network.
        server.enqueue(new MockResponse().setBody(new Buffer().write(GIF)));
        load(server.url("/b.gif").toString());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedFetchReportsAnErrorAndCachesNothing() throws Exception {
        // A 404 must give an error code and no result. openStream then returns null, which shows
        // nothing was cached.
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/missing.png").toString();

        Object[] out = load(url);
        assertNull(out[0]);
        assertTrue(out[1] instanceof Integer);
        assertNull(loader.openStream(url, null));
    }

    @Test
    public void fetchedBytesCanBeReadBackAsAStream() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(GIF)));
        String url = server.url("/c.gif").toString();
        load(url);

        InputStream in = loader.openStream(url, null);
        byte[] read = new byte[GIF.length];
        // The test expects a single read to return all ten bytes.
        assertEquals(GIF.length, in.read(read));
        assertArrayEquals(GIF, read);
    }
}
