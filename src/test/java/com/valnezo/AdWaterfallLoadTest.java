package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallLoadTest {

    @Test
    public void aWaterfallWhoseInstancesAllFailEndsTheUnitLoadWithCode509() throws Exception {
        // The only entry in the waterfall: one network with empty settings.
        NetworkSettings provider = new NetworkSettings("Net", "Net", "Net", 1, null, null, null, new JSONObject(), null);
        AdBase adBase = new AdBase(IronSource.AD_UNIT.BANNER, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.singletonList(provider), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        // Every instance fails at once with 510, so no network is contacted.
        BaseAdUnit unit = new BaseAdUnit(tools, data, new ErrorReporter() { }, new TaskScheduler(null)) {
            @Override
            public AdInstanceFactory2 createInstance() {
                return (instanceData, payload) -> new AdInstance(instanceData, payload) {
                    @Override
                    public void load(InstanceListener listener) {
                        // The network has no fill: the instance is out of the waterfall.
                        setExcluded(true);
                        listener.onInstanceLoadFailed(new IronSourceError(510, "no fill"), this);
                    }
                };
            }
        };
        // The failure may come on another thread; the test waits up to 10 s for it.
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener hand its result back to the test.
        final IronSourceError[] failure = new IronSourceError[1];

        unit.load(new BannerAdListener2() {
            @Override
            public void onAdLoadFailed(IronSourceError error) {
                failure[0] = error;
                done.countDown();
            }

            @Override
            public void onAdDetached(AdUnitCallback adUnitCallback) {
                // With no instance loaded, no banner can be attached.
                fail("nothing to load");
            }
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Each instance fails with 510, but the unit ends its load with 509 once no instance is
        // left.
        assertEquals(509, failure[0].getErrorCode());
    }

    @Test
    public void fullscreenShowWithoutAReadyInstanceFailsWith509() {
        // No providers, so nothing is ever loaded before show.
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        AdUnit2 unit = new AdUnit2(SdkCore.getInstance(), tools, data, new AdCallback() { }, null, null,
                new DefaultScheduler(null), new CurrentTimeProvider.Default());
        final IronSourceError[] failure = new IronSourceError[1];

        unit.show(Robolectric.buildActivity(Activity.class).get(), new AdUnit2.DisplayListener() {
            @Override
            public void onShown(AdUnit2 adUnit) {
                fail("nothing loaded");
            }

            @Override
            public void onShowFailed(AdUnit2 adUnit, IronSourceError error) {
                failure[0] = error;
            }
        });

        // This is read right after show returns, so onShowFailed has to be called before show
        // returns.
        assertEquals(509, failure[0].getErrorCode());
        // Nothing was shown, so there is no ad info.
        assertNull(unit.getAdInfo());
    }

    @Test
    public void fullscreenLoadFailureReachesThePublisherThroughTheLoadState() throws Exception {
        NetworkSettings provider = new NetworkSettings("Net", "Net", "Net", 1, null, null, null, new JSONObject(), null);
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.singletonList(provider), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        // Each unit this factory builds has instances that fail at once with 510.
        AdStrategy.Factory units = (isProgressive, loadTimeout) -> new AdUnit2(SdkCore.getInstance(), tools, data,
                new AdCallback() { }, null, (instanceData, payload, callbacks) -> new FullscreenAdInstance(null, instanceData, payload, callbacks) {
                    @Override
                    public void load(InstanceListener listener) {
                        // The network has no fill: the instance is out of the waterfall.
                        setExcluded(true);
                        listener.onInstanceLoadFailed(new IronSourceError(510, "no fill"), this);
                    }
                }, new DefaultScheduler(null), new CurrentTimeProvider.Default());
        AdStrategy strategy = new AdStrategy("placement", 30_000L, (isMultiple, placementId) -> units.createAdUnit(false, 0L), units);
        final CountDownLatch done = new CountDownLatch(1);
        final IronSourceError[] failure = new IronSourceError[1];
        strategy.setListener(new AdStrategy.Listener() {
            @Override
            public void onLoadFailed(IronSourceError error) {
                failure[0] = error;
                done.countDown();
            }
        });

        // The load runs through the load state handler, and its failure reaches the strategy's
        // listener.
        new AdLoadStateHandler(strategy, null, false).loadAd();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(509, failure[0].getErrorCode());
        // After the failure the handler is still the strategy's load state.
        assertTrue(strategy.getLoadState() instanceof AdLoadStateHandler);
    }
}
