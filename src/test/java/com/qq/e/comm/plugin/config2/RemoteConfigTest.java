package com.qq.e.comm.plugin.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.PrefsHelper;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LooperWait;

/** Remote config: fetch, disk cache for the next loader, the built-in fallback, and report results. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * Returned by the loader's getPluginKey. The test expects this config when the fetch fails.
     */
    private static final String BUILT_IN = "{\"d\":1}";

    private MockWebServer server;

    private static class Loader extends PluginMetaBase {
        private final String url;

        Loader(String url) {
            this.url = url;
        }

        @Override
        public int getType() {
            return 3;
        }

        @Override
        public String getConfigValue() {
            return url;
        }

        @Override
        public String getPluginKey() {
            return BUILT_IN;
        }
    }

    @Before
    public void setUp() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static JSONObject load(PluginMetaBase loader) throws Exception {
        // load calls back asynchronously. The array carries the result out of the listener, and
        // the latch waits up to 10 seconds for it.
        final JSONObject[] result = new JSONObject[1];
        final CountDownLatch done = new CountDownLatch(1);
        loader.load(new PluginMetaBase.ConfigListener() {
            @Override
            public void onConfigLoaded(JSONObject obj) {
                result[0] = obj;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void fetchedConfigIsCachedOnDiskForTheNextLoader() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        String url = server.url("/config").toString();

        // Only one response is enqueued, so the second load below must be served without the
        // server.
        assertEquals(1, load(new Loader(url)).optInt("a"));

        // The cache file sits in the plugin directory, named by the encoded url.
        File cache = new File(FileUtil.getPluginSubDir(), FileUtil.getEncodedName(url));
        // The file is written on the dispatcher's pool after the listener ran; nothing else signals it.
        LooperWait.until(() -> cache.length() > 0);
        assertTrue("cache not written", cache.length() > 0);
        assertEquals(1, load(new Loader(url)).optInt("a"));
        // One request in total proves the second loader read the disk cache.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void onlyAFailedTypeTwoReportClearsItsStoredValue() {
        // A stored preference that a failed report may clear.
        String key = decrypt_string.decrypt(new int[]{25784, 207, 212, 202, 204});
        PrefsHelper.putStringPref(key, "v");

        // A type 1 report failure leaves the value in place.
        new ReportResultListener(null, 1).onException(null, new IOException("down"));
        assertEquals("v", PrefsHelper.getStringPref(key, null));

        // Only a type 2 failure removes it.
        new ReportResultListener(null, 2).onException(null, new IOException("down"));
        assertNull(PrefsHelper.getStringPref(key, null));
    }

    @Test
    public void failedFetchFallsBackToTheBuiltInConfig() throws Exception {
        // A 500 answer counts as a failed fetch, so the built-in {"d":1} is returned.
        server.enqueue(new MockResponse().setResponseCode(500));

        JSONObject config = load(new Loader(server.url("/broken").toString()));

        assertEquals(1, config.optInt("d"));
    }
}
