package com.vivo.mobilead.util.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VivoAdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import testsupport.LooperWait;

/** Ad images: downloaded into the disk cache and handed back as a bitmap on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {
    private MockWebServer server;

    /**
     * Collects one callback outcome. done is volatile so the wait loop sees it whichever thread
     * sets it; every callback sets it last.
     */
    private static class Result implements ImageLoadCallback {
        volatile boolean done;
        Bitmap bitmap;
        VivoAdError error;

        @Override
        public void onBitmapLoaded(String url, Bitmap bitmap) {
            this.bitmap = bitmap;
            done = true;
        }

        @Override
        public void onDataLoaded(String url, byte[] data, File file) {
            done = true;
        }

        @Override
        public void onError(VivoAdError error) {
            this.error = error;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both the SDK and the disk cache are initialized before any load, because downloads are
        // written to the cache.
        VivoAdManager.getInstance().init(app, new VAdConfig.Builder().build(), null);
        CacheManager.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadedImageArrivesAsBitmap() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x3 PNG, so decoding yields a bitmap. The width check of 4 confirms the bitmap
        // came from this image.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        Result result = new Result();

        ImageLoader.getInstance().load(server.url("/img/a.png").toString(), result);

        LooperWait.until(() -> result.done);
        assertNotNull(result.bitmap);
        assertNull(result.error);
        assertEquals(4, result.bitmap.getWidth());
    }

    @Test
    public void emptyUrlFails() throws Exception {
        Result result = new Result();

        // An empty URL still reports through the callback, with error code 40219, instead of
        // throwing.
        ImageLoader.getInstance().load("", result);

        LooperWait.until(() -> result.done);
        assertEquals(40219, result.error.getCode());
    }
}
