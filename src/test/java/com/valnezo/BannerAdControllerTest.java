package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnezo.mediationsdk.IronSource;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdControllerTest {

    /** A unit whose network answers at once with a loaded banner. */
    static class InstantUnit extends LoadableAdUnit {
        /**
         * True only for the unit built for the publisher's own load; units built for a refresh get
         * false.
         */
        final boolean publisherLoad;
        final CountDownLatch released;
        /**
         * Stays null until destroy runs, so "never destroyed" can be told apart from
         * destroy(false).
         */
        Boolean destroyedByPublisher;

        InstantUnit(AdTools tools, boolean publisherLoad, CountDownLatch released) {
            super(tools, null, null);
            this.publisherLoad = publisherLoad;
            this.released = released;
        }

        /**
         * Answers inside load(), so the controller hears of a loaded banner without any looper
         * being run.
         */
        @Override
        public void load(Object request) {
            ((BannerAdListener2) request).onAdDetached(new AdUnitCallback() {
                @Override
                public Object getInfo() {
                    return null;
                }
            });
        }

        @Override
        public void destroy(boolean notify) {
            // False when the controller drops a unit after a refresh, true when the publisher
            // destroys the controller.
            destroyedByPublisher = notify;
            released.countDown();
        }
    }

    /** Waits until the tools' handler thread has run everything posted so far. */
    private static void drain(AdTools tools) {
        // idle() runs only what is already due; it does not move the clock.
        shadowOf(tools.getHandler().getLooper()).idle();
    }

    @Test
    public void refreshRotatesToANewUnitAndReleasesTheOldOneAfterItBinds() throws Exception {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.BANNER, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        AdTools tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        // Copy-on-write because the factory may add units from the handler thread while the test
        // reads the list.
        List<InstantUnit> units = new CopyOnWriteArrayList<>();
        // Opens on the first release, which must be the original unit once the refreshed one has
        // bound.
        CountDownLatch released = new CountDownLatch(1);
        AtomicInteger loaded = new AtomicInteger();
        BannerStrategyListener strategy = new BannerStrategyListener() {
            @Override
            public void onAdLoaded(Object adUnitCallback) {
                loaded.incrementAndGet();
            }
        };

        BannerAdController3 controller = new BannerAdController3(tools,
                new BannerContainer(RuntimeEnvironment.getApplication()),
                new BannerAdUnit.BannerConfig(BannerAdUnit.AdDisplayMode.ENABLED, 200, true),
                new BannerAd2(), strategy, isPublisherLoad -> {
                    InstantUnit unit = new InstantUnit(tools, isPublisherLoad, released);
                    units.add(unit);
                    return unit;
                });
        controller.loadAdUnit();

        // The refresh timer runs on the handler thread against Robolectric's clock: let the
        // handler take the first load, move the clock past the refresh, then let it run the reload.
        for (int step = 0; step < 5; step++) {
            drain(tools);
            // Each step moves Robolectric's clock 100 ms, 500 ms over the whole loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        drain(tools);
        assertEquals(0, released.getCount());
        // The first unit goes only after the refreshed one has bound and been reported.
        assertEquals(Boolean.FALSE, units.get(0).destroyedByPublisher);
        assertTrue(units.get(0).publisherLoad);
        assertFalse(units.get(1).publisherLoad);
        // At least two, since more than one refresh may fire within the 500 ms.
        assertTrue(loaded.get() >= 2);
        controller.destroy();
        // Destroying the controller releases its current unit with notify set to true.
        assertEquals(Boolean.TRUE, units.get(units.size() - 1).destroyedByPublisher);
    }
}
