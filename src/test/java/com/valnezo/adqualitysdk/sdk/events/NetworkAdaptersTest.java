package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.sdk.placements.Placement;
import com.tapjoy.TJPlacement;
import com.vungle.ads.internal.model.AppNode;

import org.junit.Test;

/**
 * Descriptors of the other ad networks build their bridges, and the bridges read the networks'
 * own objects for the scripts.
 */
public class NetworkAdaptersTest {

    @Test
    public void theFairBidDescriptorBuildsTheFairBidBridge() {
        assertTrue(new FairBidAdapter().createFactory() instanceof FairBidAdapter2);
    }

    @Test
    public void bridgesReadTheNetworksObjects() {
        assertEquals("offerwall", TapjoyBridge.getName(new TJPlacement("offerwall", null)));
        assertEquals("app-1", VungleTypeRegistry.appIdOf(new AppNode("app-1")));
        assertSame(Constants.AdType.REWARDED,
                FairBidAdapter2.getAdType(new Placement("video", Constants.AdType.REWARDED)));
    }
}
