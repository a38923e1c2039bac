package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.logger.IronSourceError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerPreloadControllerTest {

    /**
     * A single shared instance lets assertSame show that the controller passes the unit's error on
     * unchanged.
     */
    private static final IronSourceError NO_FILL = new IronSourceError(509, "no fill");

    /** A unit whose network answers at once: loaded when fill is true, otherwise no fill. */
    static class AnsweringUnit extends LoadableAdUnit {
        final boolean publisherLoad;
        final boolean fill;
        /**
         * One callback object per unit, so the shown list can be matched against a specific unit.
         */
        final AdUnitCallback callback = new AdUnitCallback() {
            @Override
            public Object getInfo() {
                return null;
            }
        };
        boolean shown;

        AnsweringUnit(AdTools tools, boolean publisherLoad, boolean fill) {
            super(tools, null, null);
            this.publisherLoad = publisherLoad;
            this.fill = fill;
        }

        @Override
        public void load(Object request) {
            // Answers synchronously inside load(), so results are visible right after loadAd()
            // with no looper run.
            if (fill) {
                ((LoadableAdUnitListener) request).setAdUnitCallback(callback);
            } else {
                ((LoadableAdUnitListener) request).onAdLoadFailed(NO_FILL);
            }
        }

        @Override
        public void show(BannerView2 viewBinder, LoadableAdUnitListener listener) {
            // Only records the call; nothing is attached to a view.
            shown = true;
        }
    }

    static class RecordingStrategy implements BannerStrategyListener {
        final List<Object> shown = new ArrayList<>();
        final List<IronSourceError> loadErrors = new ArrayList<>();

        @Override
        public void onAdShown(Object adUnitCallback) {
            shown.add(adUnitCallback);
        }

        @Override
        public void onLoadError(IronSourceError error) {
            loadErrors.add(error);
        }
    }

    private static AdTools tools() {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.BANNER, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, true, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        return new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
    }

    private static BannerAdController controller(AdTools tools, RecordingStrategy strategy,
                                                 List<AnsweringUnit> units, boolean fill) {
        // Auto refresh is on unless a test asks otherwise.
        return controller(tools, strategy, units, fill, true);
    }

    private static BannerAdController controller(AdTools tools, RecordingStrategy strategy,
                                                 List<AnsweringUnit> units, boolean fill, boolean autoRefresh) {
        return new BannerAdController(tools, new BannerContainer(RuntimeEnvironment.getApplication()),
                new BannerAdUnit.BannerConfig(BannerAdUnit.AdDisplayMode.ENABLED, 200, autoRefresh),
                new BannerAdData(), strategy, isPublisherLoad -> {
                    AnsweringUnit unit = new AnsweringUnit(tools, isPublisherLoad, fill);
                    units.add(unit);
                    return unit;
                });
    }

    /** Lets the tools' handler and the main thread run, moving the clock on in steps. */
    private static void runFor(AdTools tools, int steps) {
        // Each step runs the handler work due now, then moves the clock 100 ms; the last idle runs
        // what the final step made due.
        for (int step = 0; step < steps; step++) {
            shadowOf(tools.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(tools.getHandler().getLooper()).idle();
    }

    @Test
    public void firstLoadedBannerIsShownAtOnceAndTheNextIsPreloaded() {
        AdTools tools = tools();
        RecordingStrategy strategy = new RecordingStrategy();
        List<AnsweringUnit> units = new ArrayList<>();
        BannerAdController controller = controller(tools, strategy, units, true);

        controller.loadAd();

        assertTrue(units.get(0).publisherLoad);
        assertTrue(units.get(0).shown);
        assertEquals(Collections.singletonList(units.get(0).callback), strategy.shown);
        // The next banner loads in the background right after the show, without being shown.
        assertEquals(2, units.size());
        assertFalse(units.get(1).publisherLoad);
        assertFalse(units.get(1).shown);
        controller.onDestroy();
    }

    @Test
    public void withoutAutoRefreshOnlyThePublisherLoadRuns() {
        AdTools tools = tools();
        RecordingStrategy strategy = new RecordingStrategy();
        List<AnsweringUnit> units = new ArrayList<>();
        BannerAdController controller = controller(tools, strategy, units, true, false);

        controller.loadAd();
        runFor(tools, 5);

        // Even after 500 ms there is no second unit: without auto refresh neither a preload nor a
        // refresh runs.
        assertEquals(1, units.size());
        assertTrue(units.get(0).shown);
        assertEquals(1, strategy.shown.size());
        controller.onDestroy();
    }

    @Test
    public void failedFirstLoadIsReportedAtOnceAndRetriedWhenTheRefreshComes() {
        AdTools tools = tools();
        RecordingStrategy strategy = new RecordingStrategy();
        List<AnsweringUnit> units = new ArrayList<>();
        BannerAdController controller = controller(tools, strategy, units, false);

        controller.loadAd();

        // Reported before the clock moves at all.
        assertEquals(Collections.singletonList(NO_FILL), strategy.loadErrors);
        assertEquals(1, units.size());

        // Three steps move the clock 300 ms, which must be enough for the refresh to fire.
        runFor(tools, 3);

        // The refresh replaced the failed unit with a background (non-publisher) load.
        assertTrue(units.size() >= 2);
        assertFalse(units.get(1).publisherLoad);
        // Every unit here fails the same way, so the last reported error is again NO_FILL.
        assertSame(NO_FILL, strategy.loadErrors.get(strategy.loadErrors.size() - 1));
        // Failed loads never reach onAdShown.
        assertTrue(strategy.shown.isEmpty());
        controller.onDestroy();
    }
}
