package com.valnezo;

import static org.junit.Assert.assertEquals;

import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenProgressiveStrategyTest {

    private final List<Object> heard = new ArrayList<>();
    private final List<AdUnit2> created = new ArrayList<>();
    private AdUnit2 unit;
    private FullscreenProgressiveAdUnit strategy;

    @Before
    public void setUp() {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.INTERSTITIAL, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.INTERSTITIAL, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        unit = new AdUnit2(SdkCore.getInstance(), tools, data, new AdCallback() { }, null, null,
                new DefaultScheduler(null), new CurrentTimeProvider.Default());
        // Records each unit the strategy asks for, so created.size() counts preloads.
        AdLoaderFactory factory = (isPublisherLoad, listener) -> {
            AdUnit2 next = new AdUnit2(SdkCore.getInstance(), tools, data, new AdCallback() { }, null, null,
                    new DefaultScheduler(null), new CurrentTimeProvider.Default());
            created.add(next);
            return next;
        };
        FullscreenAdUnitListener publisher = new FullscreenAdUnitListener() {
            @Override
            public void onRewarded(LevelPlayReward reward) { }

            @Override
            public void onClosed() { }
        };
        // Records events as strings in arrival order.
        strategy = new FullscreenProgressiveAdUnit(tools, factory, publisher, new AdStrategy.Listener() {
            @Override
            public void onLoaded(LevelPlayAdInfo adInfo) {
                heard.add("loaded " + adInfo.getAdUnitId());
            }

            @Override
            public void onLoadFailed(IronSourceError error) {
                heard.add("failed " + error.getErrorCode());
            }

            @Override
            public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
                heard.add("changed " + adInfo.getAdUnitId());
            }
        });
    }

    @Test
    public void readyUnitAfterPublisherLoadIsReportedAndTheNextUnitIsPreloaded() {
        strategy.setState(new AdUnitEventHandler(strategy, unit, false));

        // The publisher load comes before the unit reports ready, so the ready unit is reported
        // and one preload starts.
        strategy.loadAd();
        strategy.onLoadedWithInfo(unit, new LevelPlayAdInfo("first", "unit", "full"));

        assertEquals(1, created.size());
        // Now in the loaded state: only the current unit's info changes reach the publisher.
        strategy.onAdInfoChanged(created.get(0), new LevelPlayAdInfo("next", "unit", "full"));
        strategy.onAdInfoChanged(unit, new LevelPlayAdInfo("current", "unit", "full"));
        assertEquals(List.of("loaded first", "changed current"), heard);
    }

    @Test
    public void readyUnitWithoutPublisherLoadIsKeptSilently() {
        strategy.setState(new AdUnitEventHandler(strategy, unit, false));

        // Without loadAd a ready unit is kept silently: no callback and no preload.
        strategy.onLoadedWithInfo(unit, new LevelPlayAdInfo("first", "unit", "full"));

        assertEquals(0, created.size());
        assertEquals(Collections.emptyList(), heard);
        strategy.onAdInfoChanged(unit, new LevelPlayAdInfo("current", "unit", "full"));
        // Info changes for the current unit still reach the listener.
        assertEquals(List.of("changed current"), heard);
    }

    @Test
    public void showFailureReachesThePublisherOnlyAfterItsLoad() {
        strategy.setState(new AdUnitEventHandler(strategy, unit, false));
        // With false the show failure is swallowed.
        strategy.onShowFailed(unit, new IronSourceError(509, "no ad"));
        assertEquals(Collections.emptyList(), heard);

        strategy.setState(new AdUnitEventHandler(strategy, unit, true));
        // With true it reaches the listener with its error code unchanged.
        strategy.onShowFailed(unit, new IronSourceError(509, "no ad"));
        assertEquals(List.of("failed 509"), heard);
    }
}
