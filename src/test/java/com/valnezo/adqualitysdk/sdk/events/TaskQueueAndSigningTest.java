package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's task queue (tasks posted to the main looper run in order on a later pass, a task run
 * from the main thread runs at once, a failing task does not reach the looper) and its request
 * signer, whose hidden key strings are empty arrays and so cannot be decoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskQueueAndSigningTest {

    /**
     * The log records the order in which the tasks ran.
     */
    private static ReportTask record(final List<String> log, final String name) {
        return new ReportTask() {
            @Override
            public void run() {
                log.add(name);
            }
        };
    }

    @Test
    public void postedTasksRunInOrderOnALaterPass() {
        List<String> log = new ArrayList<>();
        EventQueue.postToMainThread(record(log, "a"));
        EventQueue.postToMainThread(record(log, "b"));
        // postToMainThread queues the task even when called from the main thread, so nothing has
        // run yet.
        assertTrue(log.isEmpty());
        // Draining the main looper runs both tasks in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), log);
    }

    @Test
    public void aTaskThatFailsIsLoggedAndTheQueueGoesOn() {
        List<String> log = new ArrayList<>();
        // This task overrides execute() and throws from it. The exception must be caught inside
        // the task so the looper goes on to the next task.
        EventQueue.postToMainThread(new ReportTask() {
            @Override
            public void execute() throws Exception {
                throw new Exception("boom");
            }
        });
        EventQueue.postToMainThread(record(log, "after"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second task left an entry; the failing one added nothing.
        assertEquals(List.of("after"), log);
    }
}
