package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.common.decrypt_string;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.valnezo.environment.ContextProvider;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.WaterfallConfiguration;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayInitChainTest {

    private MockWebServer initServer;

    @After
    public void tearDown() throws Exception {
        // The init server address is read from a system property; clearing it keeps it from
        // reaching later tests.
        System.clearProperty("mediation.init.server");
        if (initServer != null) {
            initServer.shutdown();
        }
    }

    private static JSONObject snapshot() throws Exception {
        return DeviceInfoCache.getInstance().getDataJson(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initWithOnlyLegacyFormatsReportsSuccessAndRecordsTheInitEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        initServer = new MockWebServer();
        // The body "{}" is an empty configuration; init is still expected to succeed with legacy
        // formats only.
        initServer.enqueue(new MockResponse().setBody("{}"));
        initServer.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property is set only after start, because the URL is known only once a port is
        // bound.
        System.setProperty("mediation.init.server", initServer.url("/init").toString());
        AtomicReference<LevelPlayConfiguration> success = new AtomicReference<>();
        AtomicReference<LevelPlayInitError> failure = new AtomicReference<>();
        LevelPlayInitRequest request = new LevelPlayInitRequest("appKey", "user1",
                Arrays.asList(LevelPlay.AdFormat.REWARDED, LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.BANNER));

        // Threads that are already running are recorded so that only threads started by init are
        // joined below.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        LevelPlayInitializer.INSTANCE.init(context, request, new LevelPlayInitListener() {
            @Override
            public void onInitFailed(LevelPlayInitError error) {
                failure.set(error);
            }

            @Override
            public void onInitSuccess(LevelPlayConfiguration configuration) {
                success.set(configuration);
            }
        });

        String initEventsKey = decrypt_string.decrypt(new int[]{4194, 11, 12, 15});
        // The chain runs on the background thread and posts its result to the main looper.
        LooperWait.until(() -> success.get() != null || failure.get() != null);
        // The init event is written by a plain thread started before the chain reports success.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // New threads with default names start with "Thread-"; the 5 s cap keeps a stuck
            // thread from hanging the test.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }

        assertNull(failure.get());
        assertNotNull(success.get());
        // With an empty configuration, ad quality stays off.
        assertFalse(success.get().isAdQualityEnabled());
        JSONArray events = snapshot().getJSONArray(initEventsKey);
        // The cache is a shared singleton that may already hold events, so only the last entry is
        // compared.
        assertEquals(InitEvent.INIT.getData().toString(), events.getJSONObject(events.length() - 1).toString());
    }

    @Test
    public void aNullWaterfallConfigurationRemovesTheAdUnitsFloorAndCeiling() throws Exception {
        // RequestState writes into the same DeviceInfoCache that snapshot reads.
        RequestState state = new RequestState();
        String dataKey = decrypt_string.decrypt(new int[]{35349, 116, 113, 96, 123, 124, 97, 74, 113, 116, 97, 116});
        String floorKey = decrypt_string.decrypt(new int[]{12112, 57, 62, 54, 32});

        // Example: a floor of 1.5 and a ceiling of 9.0 are stored in an object under the
        // "INTERSTITIAL" entry of the data object.
        state.putFloorAndCeiling(IronSource.AD_UNIT.INTERSTITIAL, new WaterfallConfiguration(1.5, 9.0));
        JSONObject stored = snapshot().getJSONObject(dataKey).getJSONObject("INTERSTITIAL").getJSONObject(floorKey);
        assertEquals(1.5, stored.getDouble(decrypt_string.decrypt(new int[]{3410, 52, 62, 32})), 0.0);
        assertEquals(9.0, stored.getDouble(decrypt_string.decrypt(new int[]{46272, 163, 172, 174, 167})), 0.0);

        // Passing null removes the whole stored object, not just its values.
        state.putFloorAndCeiling(IronSource.AD_UNIT.INTERSTITIAL, null);
        // The "INTERSTITIAL" entry itself remains; only the key under it is gone.
        assertFalse(snapshot().getJSONObject(dataKey).getJSONObject("INTERSTITIAL").has(floorKey));
    }

    @Test
    public void booleansAreStoredAsOneOrZeroAndEmptyOptionalTextsKeepTheEarlierValue() throws Exception {
        RequestState state = new RequestState();
        String flagKey = decrypt_string.decrypt(new int[]{37613, 142, 131, 158, 153});
        String textKey = decrypt_string.decrypt(new int[]{30519, 86, 85, 67});

        state.setFlag(true);
        assertEquals(1, snapshot().getInt(flagKey));
        state.setFlag(false);
        assertEquals(0, snapshot().getInt(flagKey));

        state.putNonEmptyString("first");
        // The empty string is ignored, so "first" stays stored.
        state.putNonEmptyString("");
        assertEquals("first", snapshot().getString(textKey));
    }

    @Test
    public void theStarterCollectsTheDeviceInfoAndFetchesTheConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The context is set before start; the package name checked at the end is taken from it.
        ContextProvider.getInstance().updateAppContext(context);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // ENDPOINTS is static, so the finally block empties it again for later tests.
            EndpointProvider.ENDPOINTS.add(server.url("/config").toString());
            new DisabledEventTracker.Starter().start();

            // takeRequest has no timeout here and blocks until the starter makes its request.
            assertEquals("/config", server.takeRequest().getPath());
            assertEquals(context.getPackageName(), snapshot().getString(decrypt_string.decrypt(new int[]{56309, 151, 156, 145})));
        } finally {
            EndpointProvider.ENDPOINTS.clear();
            server.shutdown();
        }
    }
}
