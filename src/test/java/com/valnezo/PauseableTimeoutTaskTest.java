package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnezo.mediationsdk.IronSource;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseableTimeoutTaskTest {

    /**
     * Builds AdTools for a banner unit at mediation level. The trailing { } makes AdUnitData an
     * anonymous subclass.
     */
    private static AdTools bannerTools() {
        AdBase adBase = new AdBase(IronSource.AD_UNIT.BANNER, UUID.randomUUID(), "unit", null, null, null);
        AdUnitData data = new AdUnitData(adBase, false, "user", Collections.emptyList(), null, null,
                1, 30, true, 1, 1, null, 0L, null, null, null) { };
        return new AdTools(AdSession.Factory.create(IronSource.AD_UNIT.BANNER, ManagerState.AdLevel.MEDIATION),
                data, ManagerState.AdLevel.MEDIATION);
    }

    /** Waits until the tools' handler thread has run everything posted so far. */
    private static void drain(AdTools tools) {
        shadowOf(tools.getHandler().getLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward and runs what falls due in that window. The tools'
     * handler looper is drained separately with drain().
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void refreshWaitsWhileATriggerIsPausedAndRunsAfterResume() throws Exception {
        AdTools tools = bannerTools();
        // The true argument starts the trigger paused: after 500 ms, five times the 100 ms
        // timeout, the task still hasn't fired.
        LoadTrigger background = new LoadTrigger(true) {
            @Override
            public String getKey() {
                return "background";
            }
        };
        CountDownLatch fired = new CountDownLatch(1);
        new PauseableTimeoutTask(tools, fired::countDown, 100, Collections.singletonList(background));

        advance(500);
        drain(tools);
        assertEquals(1, fired.getCount());
        // Draining both before and after the clock moves lets the resume and then the timeout run
        // on the tools' handler thread.
        background.setPaused(false);
        drain(tools);
        advance(200);
        drain(tools);
        assertEquals(0, fired.getCount());
    }

    @Test
    public void timerRunsTheTaskAfterItsTimeoutUnlessCancelled() throws Exception {
        AdTools tools = bannerTools();
        CountDownLatch fired = new CountDownLatch(1);
        CountDownLatch cancelledFired = new CountDownLatch(1);
        new PauseableTimeoutTask(tools, fired::countDown, 300, Collections.emptyList());
        // Cancelled right after construction, so this task must not fire even once 600 ms have
        // passed.
        new PauseableTimeoutTask(tools, cancelledFired::countDown, 300, Collections.emptyList()).cancel();
        drain(tools);
        advance(600);
        drain(tools);
        assertEquals(0, fired.getCount());
        assertEquals(1, cancelledFired.getCount());
    }
}
