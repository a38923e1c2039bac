package com.kwad.components.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.RewardVideoAdImpl;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.json.adapter.ImpInfoJsonParser;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

/** The SDK's interstitial, reward video and feed loads, from its public API, against a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    /**
     * Position 1001 asks for 2 ads. assertPositionPosted checks that both values reach the posted
     * impression.
     */
    private static final KsScene SCENE = new KsScene.Builder(1001L).adNum(2).build();

    private MockWebServer server;
    /**
     * The fields below are shared by all three listeners. Only the interstitial listener records
     * messages, so message checks apply to interstitial loads alone.
     */
    private final List<Integer> errors = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final List<List> loaded = new ArrayList<>();

    private final KsLoadManager.InterstitialAdListener interstitialListener = new KsLoadManager.InterstitialAdListener() {
        @Override
        public void onError(int code, String msg) {
            errors.add(code);
            messages.add(msg);
        }

        @Override
        public void onInterstitialAdLoad(List list) {
            loaded.add(list);
        }
    };

    private final KsLoadManager.RewardVideoAdListener rewardListener = new KsLoadManager.RewardVideoAdListener() {
        @Override
        public void onError(int code, String msg) {
            errors.add(code);
        }

        @Override
        public void onRewardVideoAdLoad(List list) {
            loaded.add(list);
        }
    };

    private final KsLoadManager.FeedAdListener feedListener = new KsLoadManager.FeedAdListener() {
        @Override
        public void onError(int code, String msg) {
            errors.add(code);
        }

        @Override
        public void onFeedAdLoad(List<KsFeedAd> list) {
            loaded.add(list);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The server binds to loopback on port 0, which picks any free port, so parallel runs do
        // not collide.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This property points the SDK's requests at the local server. tearDown clears it so it
        // never outlives the server.
        System.setProperty("kwad.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("kwad.server");
        server.shutdown();
    }

    /** A served ad, written by the SDK's own converters, so its keys are the ones they parse. */
    private static AdTemplate ad(int ecpm, int materialType, int featureType, String materialUrl) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.ecpm = ecpm;
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = materialType;
        AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
        feature.featureType = featureType;
        feature.materialUrl = materialUrl;
        // Mutable single-item lists, since the converters may write into them.
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>(Collections.singletonList(feature));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        return template;
    }

    private void serve(AdTemplate... templates) throws Exception {
        JSONArray list = new JSONArray();
        for (AdTemplate template : templates) {
            list.put(template.toJson());
        }
        // A result of 1 is the success answer. Any other result, as in the failure test, reaches
        // onError with that result as its code.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("result", 1).put("adTemplateList", list).toString()));
    }

    private void waitForAnswer() {
        // Either outcome ends the wait, so a failed load shows up in the assertions rather than as
        // a timeout.
        LooperWait.until(() -> !errors.isEmpty() || !loaded.isEmpty());
    }

    /** The impression that the ad request carried, read back by the SDK's own converter. */
    private static ImpInfo postedImpression(RecordedRequest request) throws Exception {
        assertEquals("POST", request.getMethod());
        ImpInfo impInfo = new ImpInfo();
        new ImpInfoJsonParser().parseJson(impInfo, new JSONObject(request.getBody().readUtf8()).getJSONObject("impInfo"));
        return impInfo;
    }

    private void assertPositionPosted() throws Exception {
        // The first request taken is the ad request. Any media fetch comes after it.
        ImpInfo impInfo = postedImpression(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals(1001L, impInfo.posId);
        assertEquals(2, impInfo.adNum);
    }

    private static int ecpmOf(AdTemplate template) {
        return AdInfoUtils.getEcpm(AdInfoHelper.getAdInfo(template));
    }

    @Test
    public void anInterstitialLoadGivesOneAdPerServedTemplateWithItsValues() throws Exception {
        // The first template is a video (material type 1) and the second an image. The loaded ads
        // keep the served order, so the ecpm values read 120 then 80.
        serve(ad(120, 1, 1, "http://127.0.0.1/a.mp4"), ad(80, 2, 2, "http://127.0.0.1/b.jpg"));
        KsAdSDK.getLoadManager().loadInterstitialAd(SCENE, interstitialListener);
        waitForAnswer();

        assertPositionPosted();
        assertEquals(Collections.emptyList(), errors);
        // The first and only answer the listener received.
        List<KsInterstitialAd> ads = loaded.get(0);
        assertEquals(Arrays.asList(120, 80), Arrays.asList(ads.get(0).getECPM(), ads.get(1).getECPM()));
        assertEquals(Arrays.asList(1, 2), Arrays.asList(ads.get(0).getMaterialType(), ads.get(1).getMaterialType()));
        assertTrue(ads.get(0).isVideo());
    }

    @Test
    public void aRewardVideoAdLoadsOnceItsServedVideoIsFetched() throws Exception {
        // The video URLs point at the same mock server, so the video fetch is recorded as the
        // second request.
        serve(ad(300, 1, 1, server.url("/v1.mp4").toString()), ad(200, 1, 1, server.url("/v2.mp4").toString()));
        // The body served to the video fetch.
        server.enqueue(new MockResponse().setBody("video"));
        KsAdSDK.getLoadManager().loadRewardVideoAd(SCENE, rewardListener);
        waitForAnswer();

        assertPositionPosted();
        // Only the first template's video is fetched. /v2.mp4 is never requested.
        assertEquals("/v1.mp4", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(Collections.emptyList(), errors);
        // The loader wraps the whole served result in one ad, which answers its first template.
        assertEquals(1, loaded.get(0).size());
        assertEquals(300, ecpmOf(((RewardVideoAdImpl) loaded.get(0).get(0)).getAdTemplate()));
    }

    @Test
    public void aRewardImageAdLoadsWithNoVideoToFetch() throws Exception {
        // Image materials need no fetch, so the server sees only the ad request.
        serve(ad(150, 2, 2, "http://127.0.0.1/i1.jpg"), ad(90, 2, 2, "http://127.0.0.1/i2.jpg"));
        KsAdSDK.getLoadManager().loadRewardVideoAd(SCENE, rewardListener);
        waitForAnswer();

        assertPositionPosted();
        assertEquals(1, server.getRequestCount());
        assertEquals(Collections.emptyList(), errors);
        assertEquals(150, ecpmOf(((RewardVideoAdImpl) loaded.get(0).get(0)).getAdTemplate()));
    }

    @Test
    public void aFeedLoadAsksTheServerAndGivesOneFeedAdPerServedTemplate() throws Exception {
        serve(ad(60, 2, 2, "http://127.0.0.1/f1.jpg"), ad(40, 1, 1, "http://127.0.0.1/f2.mp4"));
        // The feed load here uses loadConfigFeedAd. The empty-list test uses loadFeedAd.
        KsAdSDK.getLoadManager().loadConfigFeedAd(SCENE, feedListener);
        waitForAnswer();

        assertPositionPosted();
        assertEquals(Collections.emptyList(), errors);
        assertEquals(2, loaded.get(0).size());
    }

    @Test
    public void answersThatAreNotASuccessReachTheListenerWithTheirOwnCodes() throws Exception {
        // Three failures, answered in queue order: a non-success result, HTTP 500 and a body that
        // is not JSON.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("result", 50001).put("errorMsg", "no ad for this position").toString()));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{not json"));
        for (int i = 0; i < 3; i++) {
            KsAdSDK.getLoadManager().loadInterstitialAd(SCENE, interstitialListener);
            // A final copy of i + 1 for the lambda. Waiting after each load keeps every queued
            // answer matched to its own load.
            int answers = i + 1;
            LooperWait.until(() -> errors.size() == answers);
        }
        // With the server down, the fourth load cannot connect and ends as NETWORK_ERROR.
        server.shutdown();
        KsAdSDK.getLoadManager().loadInterstitialAd(SCENE, interstitialListener);
        LooperWait.until(() -> errors.size() == 4);

        assertEquals(Arrays.asList(50001, 500, ErrorCodes.PARSE_ERROR.errorCode, ErrorCodes.NETWORK_ERROR.errorCode), errors);
        // A server result keeps the server's own message. The HTTP 500 carries the network error
        // message even though its code is 500.
        assertEquals(Arrays.asList("no ad for this position", ErrorCodes.NETWORK_ERROR.msg, ErrorCodes.PARSE_ERROR.msg,
                ErrorCodes.NETWORK_ERROR.msg), messages);
        assertEquals(0, loaded.size());
    }

    @Test
    public void anEmptyServedListEndsEachFormatWithItsOwnCode() throws Exception {
        // One empty success answer is queued for each of the three formats.
        for (int i = 0; i < 3; i++) {
            serve();
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(SCENE, interstitialListener);
        LooperWait.until(() -> errors.size() == 1);
        KsAdSDK.getLoadManager().loadRewardVideoAd(SCENE, rewardListener);
        LooperWait.until(() -> errors.size() == 2);
        KsAdSDK.getLoadManager().loadFeedAd(SCENE, feedListener);
        LooperWait.until(() -> errors.size() == 3);

        // Each format reports an empty list differently: the interstitial gives LOAD_FAILED, the
        // reward video RESULT_EMPTY and the feed DATA_EMPTY.
        assertEquals(Arrays.asList(ErrorCodes.LOAD_FAILED.errorCode, ErrorCodes.RESULT_EMPTY.errorCode, ErrorCodes.DATA_EMPTY.errorCode), errors);
        assertEquals(0, loaded.size());
    }

    @Test
    public void aRewardVideoWhoseVideoCannotBeFetchedEndsAsAnUnknownResult() throws Exception {
        serve(ad(300, 1, 1, server.url("/gone.mp4").toString()));
        // The video fetch gets a 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        KsAdSDK.getLoadManager().loadRewardVideoAd(SCENE, rewardListener);
        waitForAnswer();

        // One ad request plus one failed video fetch, with no retry.
        assertEquals(2, server.getRequestCount());
        assertEquals(Collections.singletonList(ErrorCodes.RESULT_UNKNOWN.errorCode), errors);
        assertEquals(0, loaded.size());
    }
}
