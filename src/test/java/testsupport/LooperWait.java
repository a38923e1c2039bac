package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

/** The wait for work that worker threads post to the main looper. */
public final class LooperWait {
    private LooperWait() {
    }

    /** Runs the main looper until done holds; each poll waits for the next post, for up to 20 s in all. */
    public static void until(BooleanSupplier done) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // 20_000_000_000 ns is 20 s. A timeout returns without failing, so callers assert the
        // outcome afterwards.
        for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            // Waits up to 1000 ms for a post.
            looper.poll(1000);
            looper.idle();
        }
    }
}
