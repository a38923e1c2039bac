package com.vivo.mobilead.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Material preload: downloads into the disk cache once, then answers from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadTaskTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        VivoAdManager.getInstance().init(app, new VAdConfig.Builder().build(), null);
        // The disk cache is initialised before any preload, because the task writes into it and
        // the asserts read back from it.
        CacheManager.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static class Result implements LoadCallback {
        boolean success;
        AdError error;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onFailure(AdError error) {
            this.error = error;
        }
    }

    private Result preload(String url) throws Exception {
        Result result = new Result();
        // call() runs on this thread, so the callback has fired when preload returns.
        new PreloadTask("pos-1", url, result).call();
        return result;
    }

    @Test
    public void downloadsOnceThenAnswersFromCache() throws Exception {
        String url = server.url("/material/1.png").toString();
        // Only one response is queued. A request count of 1 after two preloads shows that the
        // second one was answered from the cache.
        server.enqueue(new MockResponse().setBody("image-bytes"));

        Result first = preload(url);
        Result second = preload(url);

        assertEquals(true, first.success);
        assertEquals(true, second.success);
        assertEquals(1, server.getRequestCount());
        assertArrayEquals("image-bytes".getBytes("UTF-8"), CacheManager.getInstance().readBytes(url));
    }

    @Test
    public void missingUrlFails() throws Exception {
        // A null URL fails with 402122, not with the download failure code.
        assertEquals(402122, preload(null).error.getErrorCode());
    }

    @Test
    public void failedDownloadIsRetriedThenReported() throws Exception {
        // All three queued 500s are used. The task makes three attempts in all, then reports 40216
        // and caches nothing for that URL.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }

        Result result = preload(server.url("/material/2.png").toString());

        assertEquals(40216, result.error.getErrorCode());
        assertEquals(3, server.getRequestCount());
        assertNull(CacheManager.getInstance().readBytes(server.url("/material/2.png").toString()));
    }
}
