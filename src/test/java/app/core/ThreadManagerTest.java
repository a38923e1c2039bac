package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared executor and main handler that the login and report code post their work to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadManagerTest {

    @Test
    public void handlerRunsPostedWorkOnTheMainLooper() {
        final AtomicBoolean ran = new AtomicBoolean();

        ThreadManager.getProvider().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ran.set(ThreadManager.getProvider().isMainThread());
            }
        }, 100);
        // Delayed work must not run before its 100 ms are up.
        assertFalse(ran.get());

        // Advancing the paused main looper exactly 100 ms runs the work. isMainThread is true
        // there because the handler runs on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(ran.get());
    }
}
