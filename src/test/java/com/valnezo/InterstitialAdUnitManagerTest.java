package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valnezo.mediationsdk.SdkManager;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdUnitManagerTest {

    @Test
    public void anInstanceCarriesTheSdkSessionAndTheUnitsSettings() throws Exception {
        NetworkSettings provider = new NetworkSettings("NetA", "NetA", "NetA", "1", null, null, null,
                new JSONObject().put("placement", "p1"), null);
        InterstitialAdUnitManager manager = new InterstitialAdUnitManager(Collections.singletonList(provider),
                new InterstitialConfig(), "user", PublisherDataHolder.getInstance(), null);

        InterstitialAd2 instance = manager.createAdInstance(provider,
                new BaseAdAdapter<Object, AdapterAdInteractionListener>(), 1, "hash", new AdItem());

        // the SDK's session id and extras, not the user id the unit was built with
        assertEquals(SdkManager.getInstance().getSessionId(), instance.sessionInfo.getUserId());
        assertSame(SdkManager.getInstance().getSessionExtras(), instance.sessionInfo.getExtraData());
        assertEquals("user", ((AuctionRequest) instance.sessionInfo.getSessionId()).getUserId());
        assertEquals("hash", instance.sessionInfo.getAuctionId());
    }
}
