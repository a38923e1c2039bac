package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.model.NetworkSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AuctionWaterfallFetchTest {

    @Test
    public void auctionWithoutConfigurationsDeliversAnInstancePerNetworkAndTurnsAuctionOff() throws Exception {
        NetworkSettings provider = new NetworkSettings("Net", "Net", "Net", 1, null, null, null, new JSONObject(), null);
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, false, "user", Collections.singletonList(provider), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        final CountDownLatch done = new CountDownLatch(1);
        final WaterfallInstances[] waterfall = new WaterfallInstances[1];

        new AuctionWaterfallFetcher(tools, data).startFetch(AdInstance::new, new LoadCallback() {
            @Override
            public void onSuccess(WaterfallInstances waterfallInstances) {
                waterfall[0] = waterfallInstances;
                done.countDown();
            }

            @Override
            public void onFailure(int errorCode, String errorReason) {
                fail(errorCode + " " + errorReason);
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, waterfall[0].getInstanceCount());
        assertEquals("Net", waterfall[0].getInstances().get(0).getInstanceName());
        assertFalse(data.isAuctionEnabled());
    }

    @Test
    public void auctionWithNoInstanceToOfferFailsWithTheUnitsClickCode() {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, false, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        final Object[] code = new Object[1];

        new AuctionManager(tools, data).start(new AuctionCompletionListener() {
            @Override
            public void onAuctionFailed(Object errorCode, String errorReason) {
                code[0] = errorCode;
            }
        });

        assertEquals(ProtectionManager.getClickCode(IronSource.AD_UNIT.INTERSTITIAL), code[0]);
    }

    @Test
    public void aBidderThatFailsToStartCollectingEndsItsTaskWithTheFailure() throws Exception {
        BiddingTask task = new BiddingTask(1, "auction", null, (adData, callback) -> {
            throw new IllegalStateException("no sdk");
        }, null, null);

        BiddingResult result = Executors.newSingleThreadExecutor().submit(task).get(5, TimeUnit.SECONDS);

        assertTrue(result.getError(), result.getError().endsWith("no sdk"));
    }
}
