package com.bytedance.sdk.component.thread;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.sdk.component.ci.util.NamedThreadFactory;
import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.bytedance.sdk.component.thread.executor.PoolAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExecutorPoolTest {

    @Test
    public void poolThreadsAreNamedAndNumberedByTheFactory() throws Exception {
        // Two core threads and an unbounded queue. Each task blocks on release, so both threads
        // must exist at once.
        ExecutorPool pool = new ExecutorPool(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("img"));
        final List<Thread> threads = new ArrayList<>();
        final List<ThreadGroup> groups = new ArrayList<>();
        final CountDownLatch started = new CountDownLatch(2);
        final CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < 2; i++) {
            pool.execute(() -> {
                // Both pool threads append at the same time, so the lists share one lock.
                synchronized (threads) {
                    threads.add(Thread.currentThread());
                    groups.add(Thread.currentThread().getThreadGroup());
                }
                started.countDown();
                try {
                    // The wait is bounded to 5 s, so a failed assertion never leaves pool threads
                    // stuck.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            });
        }
        // Both tasks running at once proves that two distinct threads were created.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        release.countDown();
        pool.shutdown();

        List<String> names = new ArrayList<>();
        for (Thread t : threads) {
            assertTrue(t instanceof NamedThread);
            assertFalse(t.isDaemon());
            names.add(t.getName());
        }
        // The names share a prefix, so sorting orders them by the last digit. That holds only
        // while the numbers stay below 10.
        java.util.Collections.sort(names);
        // Same prefix with running numbers 1 and 2, in one thread group.
        String prefix = names.get(0).substring(0, names.get(0).length() - 1);
        assertEquals(prefix + "1", names.get(0));
        assertEquals(prefix + "2", names.get(1));
        assertEquals(groups.get(0), groups.get(1));
    }

    @Test
    public void asyncPoolRejectsTheTwentyFirstConcurrentTask() throws Exception {
        // THREAD_POOL is static and shared. Twenty blocked tasks fill its threads and whatever
        // queue it has, so the 21st must be rejected.
        Executor pool = PoolAsyncTask.THREAD_POOL;
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch running = new CountDownLatch(20);
        Runnable blocker = () -> {
            running.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        };
        try {
            for (int i = 0; i < 20; i++) {
                pool.execute(blocker);
            }
            // All 20 tasks must be running before the 21st is submitted, so the rejection does not
            // depend on timing.
            assertTrue(running.await(5, TimeUnit.SECONDS));
            try {
                pool.execute(blocker);
                fail("21st task accepted");
            } catch (RejectedExecutionException expected) {
            }
        } finally {
            // The blockers are always released, even on failure, because the pool lives on beyond
            // this test.
            release.countDown();
        }
    }
}
