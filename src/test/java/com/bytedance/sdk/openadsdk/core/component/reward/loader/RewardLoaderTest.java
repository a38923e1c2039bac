package com.bytedance.sdk.openadsdk.core.component.reward.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest;
import com.bytedance.sdk.openadsdk.model.api.slot.AdSlot;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardLoaderTest {

    private final List<Object> loaded = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final RewardLoadListener listener = new RewardLoadListener() {
        @Override
        public Object onLoaded(RewardVideoLoadRequest request) {
            loaded.add(request);
            return null;
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code);
        }
    };

    @Before
    public void setUp() {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
    }

    private static AdSlot slot(String codeId) {
        AdSlot slot = new AdSlot();
        slot.setCodeId(codeId);
        return slot;
    }

    private static AdInfo2 ad(String uniqueKey) {
        AdInfo2 ad = new AdInfo2();
        ad.setUniqueKey(uniqueKey);
        ad.setTimestamp(System.currentTimeMillis());
        ad.setLoadTime(60_000L);
        return ad;
    }

    @Test
    public void preloadedAdIsKeptInTheMemoryCacheAndServedToTheNextLoad() {
        RewardNormalLoader loader = RewardNormalLoader.getInstance();
        AdResponse response = new AdResponse();
        AdInfo2 ad = ad("a1");
        response.addAd(ad);

        BaseRewardLoader.callHandleLoadResult(loader, response, new EventRecord(), slot("slot-pre"), true, listener, 0L, false, null);
        assertTrue(loaded.isEmpty());

        loader.loadAdWithCallback(slot("slot-pre"), listener);
        assertEquals(1, loaded.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void emptyResponseAndNetworkFailureReportErrors() {
        RewardNormalLoader loader = RewardNormalLoader.getInstance();
        BaseRewardLoader.callHandleLoadResult(loader, new AdResponse(), new EventRecord(), slot("slot-empty"), false, listener, 0L, false, null);
        loader.loadAdWithCallback(slot("slot-none"), listener);

        assertEquals(2, errors.size());
        assertEquals(-3, (int) errors.get(0));
        assertEquals(-1, (int) errors.get(1));
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void tailAdsAreMarkedAttachedAndStoredWithTheFirstAd() throws Exception {
        AdResponse response = new AdResponse();
        AdInfo2 first = ad("first");
        AdInfo2 tail = ad("tail");
        ViewState state = new ViewState();
        tail.setViewState(state);
        response.addAd(first);
        response.addAd(tail);

        RewardNormalLoader.getInstance().bindTailAds(response);

        JSONArray stored = new JSONArray(first.getCacheKey());
        assertEquals(1, stored.length());
        assertNull(tail.getCacheKey());
        assertNotNull(stored.getJSONObject(0));
        assertTrue(state.isAttached());
    }

    @Test
    public void singleAdGetsNoTail() {
        AdResponse response = new AdResponse();
        AdInfo2 only = ad("only");
        response.addAd(only);
        RewardPreloadLoader.getInstance().bindTailAds(response);
        assertNull(only.getCacheKey());
    }
}
