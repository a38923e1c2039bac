package com.valnezo.adapters.superawesome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.sdk.InterstitialSmashListener;
import com.valnezo.mediationsdk.sdk.RewardedVideoSmashListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuperAwesomeAdapterTest {

    /**
     * Every call on a recorder proxy lands here, in call order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Records the method name, plus the first argument when there is one, so a boolean flag shows
     * as a "true" suffix. Returning null only suits callbacks that return void or an object.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(args == null ? method.getName() : method.getName() + args[0]);
            return null;
        }));
    }

    // The same keys the adapter reads from the bid's server data and from the show config.
    private static String serverData(int placementId, int lineItemId, int creativeId) throws Exception {
        JSONObject data = new JSONObject();
        // Ids go in as strings, not numbers.
        data.put(decrypt_string.decrypt(new int[]{3584, 112, 108, 97, 99, 101, 109, 101, 110, 116, 73, 100}), String.valueOf(placementId));
        data.put(decrypt_string.decrypt(new int[]{47702, 58, 63, 56, 51, 31, 34, 51, 59, 31, 50}), String.valueOf(lineItemId));
        data.put(decrypt_string.decrypt(new int[]{45029, 134, 151, 128, 132, 145, 140, 147, 128, 172, 129}), String.valueOf(creativeId));
        return data.toString();
    }

    private static JSONObject showConfig(int placementId) throws Exception {
        return new JSONObject().put(decrypt_string.decrypt(new int[]{37924, 84, 72, 69, 71, 65, 73, 65, 74, 80, 109, 64}), String.valueOf(placementId));
    }

    @Test
    public void interstitialLoadsAndShowsThroughItsPlacementListener() throws Exception {
        SuperAwesomeAdapter adapter = SuperAwesomeAdapter.startAdapter("SuperAwesome");
        InterstitialSmashListener listener = recorder(InterstitialSmashListener.class);
        adapter.initInterstitialForBidding("key", "user", showConfig(501), listener);
        // The show config and the server data both carry placement 501.
        adapter.loadInterstitialForBidding(showConfig(501), null, serverData(501, 7, 9), listener);
        assertTrue(adapter.isInterstitialReady(showConfig(501)));

        adapter.showInterstitial(showConfig(501), listener);

        // Init, then ready, then opened, show succeeded and closed, in exactly this order and with
        // no load failure.
        assertEquals(Arrays.asList("onInterstitialInitSuccess", "onInterstitialAdReady", "onInterstitialAdOpened",
                "onInterstitialAdShowSucceeded", "onInterstitialAdClosed"), calls);
        // A shown interstitial is no longer ready, so the next show needs a new load.
        assertFalse(adapter.isInterstitialReady(showConfig(501)));
    }

    @Test
    public void interstitialWithoutServerDataFailsToLoad() throws Exception {
        SuperAwesomeAdapter adapter = SuperAwesomeAdapter.startAdapter("SuperAwesome");
        // With null server data, the load fails without any init call, and nothing but the failure
        // is reported.
        adapter.loadInterstitialForBidding(showConfig(502), null, null, recorder(InterstitialSmashListener.class));

        assertEquals(1, calls.size());
        // The check is startsWith because the recorder appends the failure argument to the name.
        assertTrue(calls.get(0).startsWith("onInterstitialAdLoadFailed"));
    }

    @Test
    public void rewardedVideoEndRewardsBeforeClose() throws Exception {
        SuperAwesomeAdapter adapter = SuperAwesomeAdapter.startAdapter("SuperAwesome");
        RewardedVideoSmashListener listener = recorder(RewardedVideoSmashListener.class);
        // The config and the data carry placement 503, line item 1 and creative 2.
        JSONObject config = new JSONObject().put(
                decrypt_string.decrypt(new int[]{50452, 100, 120, 117, 119, 113, 121, 113, 122, 96, 93, 112}), "503");
        JSONObject data = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{13846, 102, 122, 119, 117, 115, 123, 115, 120, 98, 95, 114}), "503")
                .put(decrypt_string.decrypt(new int[]{47430, 42, 47, 40, 35, 15, 50, 35, 43, 15, 34}), "1")
                .put(decrypt_string.decrypt(new int[]{32440, 219, 202, 221, 217, 204, 209, 206, 221, 241, 220}), "2");
        adapter.loadRewardedVideoForBidding(config, null, data.toString(), listener);
        adapter.showRewardedVideo(config, listener);

        // The reward comes after the ad ended and before it closed. Availability passes its flag,
        // hence the "true" suffix.
        assertEquals(Arrays.asList("onRewardedVideoAvailabilityChangedtrue", "onRewardedVideoAdOpened",
                "onRewardedVideoAdEnded", "onRewardedVideoAdRewarded", "onRewardedVideoAdClosed"), calls);
    }
}
