package com.kwad.components.ad.reward.loader;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.ErrorCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("kwad.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("kwad.server");
        server.shutdown();
    }

    @Test
    public void unreadableBodyFromTheServerEndsAsEmptyResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{not json"));
        final List<Integer> errors = new ArrayList<>();
        final List<List> loaded = new ArrayList<>();
        RewardVideoLoader.loadRewardVideoAd(new KsScene.Builder(1001L).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onRewardVideoResult(ArrayList list) {
                loaded.add(list);
            }
        });
        // The load runs on the SDK's worker threads; each poll waits for their next post to the
        // main looper.
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20 && errors.isEmpty(); i++) {
            looper.poll(1000);
            looper.idle();
        }
        assertEquals(1, server.getRequestCount());
        assertEquals("POST", server.takeRequest().getMethod());
        assertEquals(1, errors.size());
        assertEquals(ErrorCodes.RESULT_EMPTY.errorCode, (int) errors.get(0));
        assertEquals(0, loaded.size());
    }
}
