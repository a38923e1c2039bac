package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RetryTimerTest {

    private static AuctionSettings settings(long retryIntervalMs, long requestTimeoutMs) {
        return new AuctionSettings("id", "url", "backup", 0, 0, 0L, 0L, retryIntervalMs, requestTimeoutMs, 0L,
                true, 0, false, false, true, 1, false, false, false);
    }

    @Test
    public void defaultScheduleRetriesAfterTheRetryInterval() throws Exception {
        CountDownLatch fired = new CountDownLatch(1);
        long start = System.nanoTime();
        RetryTimer timer = new RetryTimer(settings(200L, 60_000L), fired::countDown);

        timer.scheduleDefault();

        assertTrue(fired.await(5, TimeUnit.SECONDS));
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 200L);
    }

    @Test
    public void firingNowCancelsThePendingTimerAndRetriesOnce() throws Exception {
        AtomicInteger retries = new AtomicInteger();
        RetryTimer timer = new RetryTimer(settings(60_000L, 300L), retries::incrementAndGet);

        timer.scheduleAlternate();
        timer.onTimerFired();
        Thread.sleep(600L);

        assertEquals(1, retries.get());
    }
}
