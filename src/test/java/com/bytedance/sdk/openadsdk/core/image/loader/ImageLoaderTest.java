package com.bytedance.sdk.openadsdk.core.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.model.ImageSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // The load's outcome: the loaded image, or the error code.
    private Object load(String path) {
        final AtomicReference<Object> out = new AtomicReference<>();
        ImageSource source = new ImageSource();
        source.url = server.url(path).toString();
        new ImageLoader().load(source, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(LoadResult result, ImageResult image) {
                out.set(result.getResult());
            }

            @Override
            public void onError(int code, String message, Throwable exception) {
                out.set(code);
            }

            @Override
            public void onComplete() {
            }
        }, 0, 0, null);
        LooperWait.until(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void imagesAreFetchedThroughTheSdkClientAndServedAgainFromTheConfigCache() {
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(2))));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(3))));

        Object first = load("/img/a.png");
        Object second = load("/img/b.png");
        Object again = load("/img/a.png");

        assertEquals(2, ((Bitmap) first).getWidth());
        assertEquals(3, ((Bitmap) second).getWidth());
        assertEquals(2, ((Bitmap) again).getWidth());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void statusOtherThan200IsReportedAsTheError() {
        server.enqueue(new MockResponse().setResponseCode(404));

        assertEquals(404, load("/img/missing.png"));
    }

    @Test
    public void aFailedLoadStillReportsCompletion() {
        server.enqueue(new MockResponse().setResponseCode(404));
        final AtomicBoolean completed = new AtomicBoolean();
        ImageSource source = new ImageSource();
        source.url = server.url("/img/gone.png").toString();
        new ImageLoader().load(source, new ImageLoader.NoOpCallback() {
            @Override
            public void onComplete() {
                completed.set(true);
            }
        }, 0, 0, null);
        LooperWait.until(completed::get);

        assertTrue(completed.get());
    }
}
