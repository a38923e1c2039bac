package com.bytedance.sdk.openadsdk.core.ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// Instrumented, the limiter reads the Robolectric clock.
@Config(instrumentedPackages = "com.bytedance.sdk.openadsdk.core.ns")
public class CallRateLimiterTest {

    /**
     * Anonymous subclass whose f() returns maxCount and whose z() returns windowMs.
     */
    private static f limiter(final int maxCount, final long windowMs) {
        return new f() {
            @Override
            public int f() { return maxCount; }

            @Override
            public long z() { return windowMs; }
        };
    }

    @Test
    public void callBeyondTheLimitInsideTheWindowIsThrottledUntilTheWindowPasses() {
        // With 2 calls per 1000 ms, the first two calls return false and the third returns true.
        // ci() then gives "a".
        f limiter = limiter(2, 1000);

        assertFalse(limiter.u("a"));
        assertFalse(limiter.u("a"));
        assertTrue(limiter.u("b"));
        assertTrue(limiter.it());
        assertEquals("a", limiter.ci());

        // Advancing 1001 ms, one past the window, clears what it() reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertFalse(limiter.it());
    }

    @Test
    public void callsOutsideTheWindowAreNotThrottled() {
        f limiter = limiter(2, 5);

        assertFalse(limiter.u("a"));
        assertFalse(limiter.u("a"));
        // 6 ms is past the 5 ms window, so the two earlier calls no longer count against the
        // third.
        ShadowSystemClock.advanceBy(Duration.ofMillis(6));
        assertFalse(limiter.u("a"));
    }
}
