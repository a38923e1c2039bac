package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CappingRulesTest {

    /**
     * One mutable clock shared by both fake time providers; tests move it to cross window
     * boundaries.
     */
    private long now = 1000L;

    private final CurrentTimeProvider clock = new CurrentTimeProvider() {
        @Override
        public long currentTime() {
            return now;
        }
    };

    @Test
    public void cappingCountsShowsPerPlacementWithinItsWindow() {
        CappingManager manager = new CappingManager(clock, new ServiceDataRepository());
        ((AdPlacementProvider.ProviderCallback) manager).checkCapping("main", CappingType.CAPPING, new LimitedAdConfig(true, 2, AdFormat2.MINUTE));

        // Each resetCapping call counts one show: after one the placement is open, after two it is
        // capped.
        manager.resetCapping("main");
        assertFalse(manager.getPlacement("main").isCapped());
        manager.resetCapping("main");
        // Counts are kept per placement, so a show on "other" does not add to "main".
        manager.resetCapping("other");
        CapStatus status = manager.getPlacement("main");
        assertTrue(status.isCapped());
        assertEquals(CappingType.CAPPING, status.getType());
        assertFalse(manager.getPlacement("other").isCapped());

        // A minute later the window has passed; the count restarts and one new show stays under 2.
        now += 60_000L;
        assertFalse(manager.getPlacement("main").isCapped());
        manager.resetCapping("main");
        assertFalse(manager.getPlacement("main").isCapped());
    }

    @Test
    public void configWithoutEnabledFlagIsRejected() {
        CappingManager manager = new CappingManager(clock, new ServiceDataRepository());
        ((AdPlacementProvider.ProviderCallback) manager).checkCapping("main", CappingType.CAPPING, new LimitedAdConfig(null, 1, AdFormat2.MINUTE));
        manager.resetCapping("main");
        assertTrue(manager.getConfigs().isEmpty());
        assertFalse(manager.getPlacement("main").isCapped());
    }

    @Test
    public void pacingHoldsPlacementForTheInterval() {
        CappingManager3 pacing = new CappingManager3(new TimeProvider() {
            @Override
            public long currentTimeMillis() {
                return now;
            }
        }, new CappingRepository());
        ((AdPlacementProvider.ProviderCallback) pacing).checkCapping("main", CappingType.PACING, new LimitedAdConfig(true, 5, null));
        assertFalse(pacing.getPlacement("main").isCapped());

        pacing.resetCapping("main");
        now = 5999L;
        // One millisecond before the end the placement still reports PACING.
        assertEquals(CappingType.PACING, pacing.getPlacement("main").getType());
        now = 6000L;
        // At exactly 6000 the interval is over; the boundary is exclusive.
        assertFalse(pacing.getPlacement("main").isCapped());
    }

    @Test
    public void instanceCapsCountOnlyRegisteredInstances() {
        PlacementCapTracker tracker = new PlacementCapTracker();
        PlacementCap.Identifiable first = instance("first", 1);
        PlacementCap.Identifiable second = instance("second", 2);
        tracker.registerInstances(Arrays.asList(first, second));

        // Cap 1, so a single impression reaches it.
        tracker.recordImpression(first);
        // Impressions for unregistered names are ignored, and such names never report capped.
        tracker.recordImpression(instance("unknown", 0));
        assertTrue(tracker.isCapReached(first));
        assertFalse(tracker.isCapReached(second));
        assertFalse(tracker.isCapReached(instance("unknown", 0)));
        assertFalse(tracker.isAllCapped());

        // Second has cap 2, so it needs two impressions before isAllCapped turns true.
        tracker.recordImpression(second);
        tracker.recordImpression(second);
        assertTrue(tracker.isAllCapped());
    }

    private static PlacementCap.Identifiable instance(String name, int cap) {
        return new PlacementCap.Identifiable() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getImpressionCap() {
                return cap;
            }
        };
    }
}
