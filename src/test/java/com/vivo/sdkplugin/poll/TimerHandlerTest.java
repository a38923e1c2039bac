package com.vivo.sdkplugin.poll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerHandlerTest {
    private final List<String> ticks = new ArrayList<String>();
    private final TaskCallback listener = new TaskCallback() {
        @Override
        public void onTimerTick(String taskName) {
            ticks.add(taskName);
        }
    };

    @Test
    public void pollingStopsAfterTheMaximumTicks() {
        // Period 1000 ms with at most 3 ticks: 10 s of idle time would allow 10, but polling stops
        // at 3.
        TimerHandler timer = new TimerHandler(Looper.getMainLooper(), "update", 1000L, 3, listener);
        timer.schedule();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(3, ticks.size());
        assertEquals("update", ticks.get(0));
    }

    @Test
    public void cancelStopsThePendingTick() {
        // A maximum of 0 does not cap the ticks. By 2500 ms, ticks have run at 1000 and 2000, and
        // cancel drops the rest.
        TimerHandler timer = new TimerHandler(Looper.getMainLooper(), "update", 1000L, 0, listener);
        timer.schedule();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(2, ticks.size());
    }
}
