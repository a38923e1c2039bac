package com.bytedance.sdk.openadsdk.core.config.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

/**
 * Robolectric supplies the Application that AdSdkContext, the loader's preferences and its asset
 * lookup all need.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void configIsFetchedWithAGetAndABodyThatDoesNotDecryptFallsBackToTheAsset() throws Exception {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        MockWebServer server = new MockWebServer();
        // Binding to loopback on port 0 lets the system pick a free port, and server.url carries
        // that port into the request URL.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("not a config"));
        // The loader's result code is static: clear the one an earlier load left, so only this
        // fetch's fallback can set 100005.
        Field resultCode = ConfigLoader.class.getDeclaredField("resultCode");
        resultCode.setAccessible(true);
        resultCode.setInt(null, -1);
        try {
            ConfigLoader.fetchConfig("cfg_key", server.url("/offline/v2.bin").toString());

            // takeRequest gives null after 20 seconds with no request, so a fetch that never
            // happens fails here instead of hanging.
            RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
            assertEquals("GET", request.getMethod());
            assertEquals("/offline/v2.bin", request.getPath());
            // The network answer is not applied or cached; the fallback finds no asset.
            LooperWait.until(() -> ConfigLoader.getSource() == 1 && ConfigLoader.getResultCode() == 100005);
            assertEquals(100005, ConfigLoader.getResultCode());
            assertNull(ConfigLoader.getPrefs().getString("cfg_key", null));
        } finally {
            // The server is shut down even when an assertion fails, so its port and thread do not
            // outlive the test.
            server.shutdown();
        }
    }

    @Test
    public void missingAssetGivesNoConfigAndItsErrorCode() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContext.setContext(app);

        assertNull(ConfigLoader.readAssetConfig(app, "no_such_config.bin"));
        // This is the same code the network test expects from its asset fallback.
        assertEquals(100005, ConfigLoader.getResultCode());
    }
}
