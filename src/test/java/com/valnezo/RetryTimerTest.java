package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RetryTimerTest {

    /**
     * Only the retry interval and the request timeout vary between tests.
     */
    private static AuctionSettings settings(long retryIntervalMs, long requestTimeoutMs) {
        return new AuctionSettings("id", "url", "backup", 0, 0, 0L, 0L, retryIntervalMs, requestTimeoutMs, 0L,
                true, 0, false, false, true, 1, false, false, false);
    }

    @Test
    public void defaultScheduleRetriesOnTheTimerThread() throws Exception {
        // The retry runs on java.util.Timer's own thread, which no test clock drives.
        CountDownLatch fired = new CountDownLatch(1);
        // A 10 ms retry interval lets the default schedule fire well within the 5 s wait.
        RetryTimer timer = new RetryTimer(settings(10L, 60_000L), fired::countDown);

        timer.scheduleDefault();

        assertTrue(fired.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void firingNowRetriesOnTheCallersThread() {
        AtomicInteger retries = new AtomicInteger();
        // A 60 s interval and timeout keep the scheduled retry from firing during the test, so the
        // single count comes from onTimerFired alone.
        RetryTimer timer = new RetryTimer(settings(60_000L, 60_000L), retries::incrementAndGet);

        timer.scheduleAlternate();
        timer.onTimerFired();

        assertEquals(1, retries.get());
    }
}
