package com.qq.e.comm.plugin.fs.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.VideoPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The tracker polls the bound player and feeds each listener until it declines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisibilityTrackerTest {

    /**
     * Duration is fixed at 15000 and the state is always PLAYING. The position changes only when
     * the test sets it.
     */
    static class Player implements VideoPlayer {
        int position;

        public int getDuration() { return 15000; }
        public int getCurrentPosition() { return position; }
        public AdEventType getVideoState() { return AdEventType.PLAYING; }
    }

    static class Listener implements PlaybackListener {
        final List<String> seen = new ArrayList<>();
        final int maxTicks;

        Listener(int maxTicks) {
            this.maxTicks = maxTicks;
        }

        public boolean onProgress(AdEventType state, int duration, int position) {
            seen.add(state + "/" + duration + "/" + position);
            // Returning false after maxTicks calls is how a listener declines further progress.
            return seen.size() < maxTicks;
        }
    }

    /** The tracker holds its player weakly; the test keeps it reachable so a GC can't end polling. */
    private final Player player = new Player();

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void boundPlayerIsPolledUntilTheListenerDeclines() {
        Listener keeps = new Listener(Integer.MAX_VALUE);
        Listener once = new Listener(1);
        VisibilityTracker tracker = new VisibilityTracker();
        tracker.addItem(keeps);
        tracker.addItem(once);

        tracker.bindController(player);
        // Each 500 ms step yields exactly one poll. The position moves between the two steps, so
        // only the second poll reads 500.
        advance(500);
        player.position = 500;
        advance(500);

        assertEquals(List.of("PLAYING/15000/0", "PLAYING/15000/500"), keeps.seen);
        // This listener declined after its first tick, so it misses the second poll.
        assertEquals(List.of("PLAYING/15000/0"), once.seen);
    }

    @Test
    public void startedFlagReportsTheStoppedState() {
        Listener listener = new Listener(Integer.MAX_VALUE);
        VisibilityTracker tracker = new VisibilityTracker();
        tracker.addItem(listener);
        // With no player bound, setStarted reports nothing.
        tracker.setStarted(true);
        assertEquals(0, listener.seen.size());

        tracker.bindController(player);
        // The report says STOPPED even though the player says PLAYING, so the started flag, not
        // the player's state, sets it. advance(0) runs only tasks already due, with no polling
        // period elapsing.
        tracker.setStarted(true);
        advance(0);

        assertEquals(List.of("STOPPED/15000/0"), listener.seen);
    }
}
