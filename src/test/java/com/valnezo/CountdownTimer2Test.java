package com.valnezo;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CountdownTimer2Test {

    private static CountdownTimer2 timer(long millis) {
        CountdownTimer2.TimerConfig config = new CountdownTimer2.TimerConfig();
        config.setRemainingMillis(millis);
        return new CountdownTimer2.DefaultTimerFactory().createTimer(config);
    }

    @Test
    public void startedTimerFinishes() throws Exception {
        AtomicInteger finished = new AtomicInteger();
        timer(20).start(finished::incrementAndGet);
        Thread.sleep(500);
        assertEquals(1, finished.get());
    }

    @Test
    public void cancelledTimerDoesNotFinish() throws Exception {
        AtomicInteger finished = new AtomicInteger();
        CountdownTimer2 timer = timer(20);
        timer.start(finished::incrementAndGet);
        timer.cancel();
        Thread.sleep(500);
        assertEquals(0, finished.get());
    }
}
