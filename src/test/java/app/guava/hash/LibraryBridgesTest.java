package app.guava.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.google.exoplayer.player.CommandFlags;
import app.util.executor.ScheduledExecutorKt;

import org.junit.Test;

/** The bridges over guava and the player flags: they hand straight on to the library. */
public class LibraryBridgesTest {

    @Test
    public void hasherBridgeFeedsTheGuavaHasher() {
        Hasher hasher = Hashing.sha256().newHasher();
        HasherBridge.putInt(hasher, 7);
        HasherBridge.putString(hasher, "abc", StandardCharsets.UTF_8);

        // The expected digest feeds Guava directly, in the same order; an equal hash shows the
        // bridge passes the same bytes in the same order.
        String expected = Hashing.sha256().newHasher().putInt(7).putString("abc", StandardCharsets.UTF_8)
                .hash().toString();
        assertEquals(expected, hasher.hash().toString());
    }

    @Test
    public void scheduledBridgeRunsTheCallable() throws Exception {
        ListeningScheduledExecutorService executor =
                MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
        try {
            // A 10 ms delay; the 5 s bound on get keeps a lost task from hanging the run.
            ScheduledFuture<?> future = ScheduledExecutorKt.scheduleCallable(executor, () -> "done", 10, TimeUnit.MILLISECONDS);
            assertEquals("done", future.get(5, TimeUnit.SECONDS));
        } finally {
            // In finally, so a failed assertion does not leave the scheduler thread running.
            executor.shutdownNow();
        }
    }

    @Test
    public void commandFlagsCombineStateWithRepeatMask() {
        // combine(3) keeps state 3 in the bits maskPlaybackState reads, sets repeat bits and
        // leaves shuffle bits clear.
        int flags = CommandFlags.combine(3);

        assertEquals(3, CommandFlags.maskPlaybackState(flags));
        assertTrue(CommandFlags.maskRepeat(flags) != 0);
        assertFalse(CommandFlags.maskShuffle(flags) != 0);
    }
}
