package com.kwad.components.ad;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.interstitial.InterstitialAdLoader;
import com.kwad.components.ad.reward.loader.RewardVideoLoader;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.LooperWait;

/** The SDK's interstitial and reward video loaders against a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private MockWebServer server;
    private final List<Integer> errors = new ArrayList<>();
    private final List<List> loaded = new ArrayList<>();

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

    private void loadInterstitial(String body) {
        server.enqueue(new MockResponse().setBody(body));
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
        LooperWait.until(() -> !errors.isEmpty() || !loaded.isEmpty());
    }

    @Test
    public void anEmptyServedListEndsTheInterstitialLoadWithOneError() {
        loadInterstitial("{\"result\":1,\"adTemplateList\":[]}");

        assertEquals(1, server.getRequestCount());
        assertEquals(List.of(ErrorCodes.LOAD_FAILED.errorCode), errors);
        assertEquals(0, loaded.size());
    }

    @Test
    public void aServedTemplateWithNoMaterialIsLoadedAsOneInterstitial() throws Exception {
        // The template is written by the SDK's own converter, so its keys are the ones it parses.
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        loadInterstitial(new JSONObject().put("result", 1).put("adTemplateList", new JSONArray().put(template.toJson())).toString());

        assertEquals(0, errors.size());
        assertEquals(1, loaded.size());
        assertEquals(1, loaded.get(0).size());
    }

    @Test
    public void unreadableBodyFromTheServerEndsTheRewardVideoLoadAsEmptyResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{not json"));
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
        LooperWait.until(() -> !errors.isEmpty() || !loaded.isEmpty());

        assertEquals(1, server.getRequestCount());
        assertEquals("POST", server.takeRequest().getMethod());
        assertEquals(List.of(ErrorCodes.RESULT_EMPTY.errorCode), errors);
        assertEquals(0, loaded.size());
    }
}
