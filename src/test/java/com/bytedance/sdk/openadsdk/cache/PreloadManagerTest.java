package com.bytedance.sdk.openadsdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        // Port 0 lets the OS choose a free port, so every address has to come from server.url().
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * One preload entry holds a URL, a file name inside the cache directory and an absolute expiry
     * in epoch milliseconds.
     */
    private JSONObject entry(String path, String fileName, long expireAt) throws Exception {
        return new JSONObject()
                .put(decrypt_string.decrypt(new int[]{50101, 192, 199, 217}), server.url(path).toString())
                .put(decrypt_string.decrypt(new int[]{18163, 149, 154, 159, 150, 172, 155, 146, 128, 155}), fileName)
                .put(decrypt_string.decrypt(new int[]{9036, 41, 52, 60, 37, 62, 45, 56, 37, 35, 34, 19, 56, 37, 33, 41}), expireAt);
    }

    @Test
    public void liveEntriesAreDownloadedIntoTheCacheDirectoryThroughTheSdkLoader() throws Exception {
        // The two downloads run side by side, so each path gets its own body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().equals("/p/1.mp4") ? "first" : "second");
            }
        });
        // One hour ahead keeps the first two entries live. An expiry of 1 ms after the epoch is
        // long past, so the third is dropped.
        long future = System.currentTimeMillis() + 3_600_000L;
        JSONArray entries = new JSONArray()
                .put(entry("/p/1.mp4", "first-file", future))
                .put(entry("/p/2.mp4", "second-file", future))
                .put(entry("/p/old.mp4", "expired-file", 1L));
        // The entry array sits two levels down, inside the first object of an outer array.
        JSONObject file = new JSONObject().put(decrypt_string.decrypt(new int[]{43316, 87, 70, 81, 85, 64, 93, 66, 81, 71}),
                new JSONArray().put(new JSONObject().put(decrypt_string.decrypt(new int[]{44299, 123, 121, 110, 104, 106, 104, 99, 110, 84, 105, 121, 106, 101, 111, 84, 125, 98, 111, 110, 100}), entries)));
        File dir = new File(CacheDirHelper.getDefaultFilePath());
        File first = new File(dir, "first-file");
        File second = new File(dir, "second-file");

        PreloadManager.getInstance().schedulePreload(file);
        // The merge runs 20 s later on the SDK's background handler.
        shadowOf(HandlerUtils.getHandler().getLooper()).idleFor(Duration.ofSeconds(20));
        // The downloads finish on other threads, so the files are polled for rather than checked
        // right after the looper is idled.
        LooperWait.until(() -> first.exists() && second.exists());

        assertEquals("first", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));
        // The two requests can arrive in either order, so their paths are compared as a set.
        Set<String> paths = new HashSet<>();
        paths.add(server.takeRequest().getPath());
        paths.add(server.takeRequest().getPath());
        assertEquals(Set.of("/p/1.mp4", "/p/2.mp4"), paths);
        // The expired entry is dropped without a request.
        assertEquals(2, server.getRequestCount());
        assertFalse(new File(dir, "expired-file").exists());
    }
}
