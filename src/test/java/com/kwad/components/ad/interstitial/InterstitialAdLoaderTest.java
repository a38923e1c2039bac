package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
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
    public void anEmptyServedListEndsTheLoadWithOneError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":1,\"adTemplateList\":[]}"));
        final List<Integer> errors = new ArrayList<>();
        final List<List> loaded = new ArrayList<>();
        InterstitialAdLoader.loadInterstitialAd(new KsScene.Builder(1001L).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onInterstitialAdLoad(List list) {
                loaded.add(list);
            }
        });
        // The load runs on the SDK's worker threads; each poll waits for their next post to the
        // main looper.
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20 && errors.isEmpty() && loaded.isEmpty(); i++) {
            looper.poll(1000);
            looper.idle();
        }
        assertEquals(1, server.getRequestCount());
        assertEquals(1, errors.size());
        assertEquals(ErrorCodes.LOAD_FAILED.errorCode, (int) errors.get(0));
        assertEquals(0, loaded.size());
    }

    @Test
    public void aServedTemplateWithNoMaterialIsLoadedAsOneAd() throws Exception {
        // The template is written by the SDK's own converter, so its keys are the ones it parses.
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        JSONObject body = new JSONObject().put("result", 1).put("adTemplateList", new JSONArray().put(template.toJson()));
        server.enqueue(new MockResponse().setBody(body.toString()));
        final List<Integer> errors = new ArrayList<>();
        final List<List> loaded = new ArrayList<>();
        InterstitialAdLoader.loadInterstitialAd(new KsScene.Builder(1001L).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onInterstitialAdLoad(List list) {
                loaded.add(list);
            }
        });
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20 && errors.isEmpty() && loaded.isEmpty(); i++) {
            looper.poll(1000);
            looper.idle();
        }
        assertEquals(0, errors.size());
        assertEquals(1, loaded.size());
        assertEquals(1, loaded.get(0).size());
    }
}
