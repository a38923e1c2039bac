package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerRefreshControllerTest {

    /** A unit whose network answers when the test says so. */
    static class PendingUnit extends LoadableAdUnit {
        final boolean publisherLoad;
        /**
         * Kept so the test decides when and how the network answers.
         */
        BannerAdListener2 listener;

        PendingUnit(AdTools tools, boolean publisherLoad) {
            super(tools, null, null);
            this.publisherLoad = publisherLoad;
        }

        @Override
        public void setAdUnitCallback(BannerAdListener2 listener) {
            this.listener = listener;
        }
    }

    private AdTools tools;
    private AdUnitData data;
    private final List<PendingUnit> units = new ArrayList<>();
    /**
     * Infos and errors together, in the order the listener heard them.
     */
    private final List<Object> heard = new ArrayList<>();
    private BannerRefreshController controller;

    @Before
    public void setUp() {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.BANNER, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData unitData = new AdUnitData(adBase, true, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        data = unitData;
        tools = new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
        AdEventListener2 listener = new AdEventListener2() {
            @Override
            public void onAdUnitLoaded(AdUnitInfo adUnitInfo) {
                heard.add(adUnitInfo);
            }

            @Override
            public void onAdLoadFailed(IronSourceError error) {
                heard.add(error);
            }
        };
        // The scheduler runs on the tools' handler, so its timers fire only when that looper is
        // idled with the clock moved.
        controller = new BannerRefreshController(tools, new BannerContainer(RuntimeEnvironment.getApplication()),
                30, 1, new BannerAd2(), listener, isPublisherLoad -> {
                    PendingUnit unit = new PendingUnit(tools, isPublisherLoad);
                    units.add(unit);
                    return unit;
                },
                new Scheduler2(SchedulerFactory.INSTANCE.createScheduler(tools.getHandler())), new SystemTimeProvider());
    }

    @Test
    public void failedLoadIsReportedAndReloadsAtOnceWithARefreshUnit() {
        // A unit already exists here, so constructing the controller starts the publisher load.
        controller.pause();
        assertTrue(units.get(0).publisherLoad);

        IronSourceError noFill = new IronSourceError(606, "no fill");
        // Delivered directly on the test thread; the failure is handed on and the reload starts
        // synchronously.
        units.get(0).listener.onAdLoadFailed(noFill);

        assertEquals(Collections.singletonList(noFill), heard);
        assertEquals(2, units.size());
        assertFalse(units.get(1).publisherLoad);
        // The reload answers into the controller's own callback, not into the outer listener.
        assertSame(controller.getAdUnitCallback(), units.get(1).listener);
    }

    @Test
    public void aReloadResultAfterTheRefreshTimerIsHandedOnAtOnce() {
        controller.pause();
        IronSourceError noFill = new IronSourceError(606, "no fill");
        units.get(0).listener.onAdLoadFailed(noFill);
        // Moves the handler's clock 30 s, so the refresh timer has fired before the reload
        // answers.
        shadowOf(tools.getHandler().getLooper()).idleFor(Duration.ofSeconds(30));

        AdUnitInfo loaded = loadedInfo();
        units.get(1).listener.onAdDetached(loaded);

        // A result arriving after the timer is passed on without waiting for another one.
        assertEquals(Arrays.asList(noFill, loaded), heard);
    }

    @Test
    public void whilePausedALoadedUnitStaysUntilShowAsksForAReload() {
        AdUnitInfo loaded = loadedInfo();
        controller.start();
        controller.pause();

        units.get(0).listener.onAdDetached(loaded);

        // A load is reported even while the controller is paused.
        assertEquals(Collections.singletonList(loaded), heard);
        // No reload starts until show() asks for one.
        assertEquals(1, units.size());
        controller.show();
        assertEquals(2, units.size());
        assertFalse(units.get(1).publisherLoad);
        assertSame(controller.getAdUnitCallback(), units.get(1).listener);
    }

    private AdUnitInfo loadedInfo() {
        // A bare unit only gives AdUnitInfo something to wrap; its instance factory returns null.
        BaseAdUnit banner = new BaseAdUnit(tools, data, new ErrorReporter() { }, new TaskScheduler(null)) {
            @Override
            public AdInstanceFactory2 createInstance() {
                return null;
            }
        };
        return new AdUnitInfo(banner, null);
    }
}
