package com.valnezo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    public void buildsInterstitialInstancesOverTheNetworksInterstitialSettings() throws Exception {
        JSONObject interstitial = new JSONObject().put("placement", "p1");
        NetworkSettings provider = new NetworkSettings("NetA", "NetA", "NetA", "1", null, null, null,
                interstitial, new JSONObject().put("placement", "rv"));
        InterstitialAdUnitManager manager = new InterstitialAdUnitManager(Collections.singletonList(provider),
                new InterstitialConfig(), "session", PublisherDataHolder.getInstance(), null);

        AdSmash<?> instance = manager.createAdInstance(provider,
                new BaseAdAdapter<Object, AdapterAdInteractionListener>(), 1, "hash", new AdItem());

        assertTrue(instance instanceof InterstitialAd2);
        assertSame(interstitial, manager.getAdUnitSettings(provider));
        assertTrue(manager.createLoadStrategy() instanceof AdEventListenerAdapter);
    }
}
