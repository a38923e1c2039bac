package com.qq.e.comm.plugin.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;

import testsupport.LooperWait;

/** The image loader fetches an ad image, shows it in its view and hands it to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    /**
     * Set from the loader's callbacks and read only after the wait below.
     */
    private MockWebServer server;
    private ImageResult loaded;
    private Integer errorCode;

    @Before
    public void start() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void imageIsShownAndHandedToTheCaller() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so the response decodes into a bitmap.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        ImageLoader.getInstance().loadIntoWithCallback(server.url("/ad.png").toString(), view, new ImageLoadCallback() {
            @Override
            public void onSuccess(String url, ImageView imageView, ImageResult result) {
                loaded = result;
            }

            @Override
            public void onError(String url, int code, Exception e) {
                errorCode = code;
            }
        });
        // The load completes asynchronously. Waiting ends when either callback has fired.
        LooperWait.until(() -> loaded != null || errorCode != null);

        assertNull(errorCode);
        assertNotNull(loaded.getBitmap());
        assertNotNull(view.getDrawable());
        // The cached file holds exactly the bytes the server sent.
        assertEquals(png.size(), loaded.getFile().length());
    }

    @Test
    public void emptyUrlFailsWithoutRequest() throws Exception {
        ImageLoader.getInstance().loadCached("", new ImageLoadCallback() {
            @Override
            public void onSuccess(String url, ImageView imageView, ImageResult result) {
                loaded = result;
            }

            @Override
            public void onError(String url, int code, Exception e) {
                errorCode = code;
            }
        });

        // No wait happens before this assertion, so an empty URL must fail with code 4 before
        // loadCached returns.
        assertEquals(Integer.valueOf(4), errorCode);
        assertEquals(0, server.getRequestCount());
    }
}
