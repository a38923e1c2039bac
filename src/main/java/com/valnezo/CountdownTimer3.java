/*
 * Runs a Runnable once, after delayMs, and keeps the absolute deadline in targetTime so the wait
 * can be resumed after a pause. start registers with LifecycleManager and arms a java.util.Timer
 * only when the app is not in the background. onStop drops the timer but keeps the deadline.
 * onPause then re-arms it with the time left, or runs the task at once if the deadline has passed.
 * stop clears the deadline and unregisters, after which start can be called again.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.lifecycle.LifecycleManager;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer3 implements LifecycleCallbacks {
    private Runnable task = null;
    private boolean scheduled = false;
    private long delayMs = 0;
    private Timer timer;
    private Long targetTime;
    private String tag = decrypt_string.decrypt(new int[]{51332, 205, 202, 208, 193, 214, 202, 197, 200});

    /**
     * Cancels the timer, clears the deadline and unregisters. After this, onPause does nothing
     * because targetTime is null.
     */
    public void stop() {
        cancelTimer();
        this.scheduled = false;
        this.targetTime = null;
        LifecycleManager.getInstance().removeListener(this);
    }

    /**
     * Does nothing while already scheduled. With delayMs 5000 at time T, the deadline becomes
     * T+5000.
     */
    public void start() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        LifecycleManager.getInstance().addListener(this);
        this.targetTime = System.currentTimeMillis() + delayMs;
        if (!LifecycleManager.getInstance().isInBackground()) {
            startTimer();
        }
    }

    /**
     * The lock and the null check keep a single Timer at a time, so repeated calls never schedule
     * the task twice. The task runs on the Timer's own thread, and stop runs first so the instance
     * is no longer scheduled while the task runs.
     */
    private void startTimer() {
        synchronized (this) {
            if (this.timer == null) {
                final CountdownTimer3 self = this;
                this.timer = new Timer();
                this.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        self.stop();
                        getTask(self).run();
                    }
                }, CountdownTimer3.this.delayMs);
                Calendar.getInstance().setTimeInMillis(this.targetTime.longValue());
            }
        }
    }

    private void cancelTimer() {
        synchronized (this) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }
    }

    /**
     * With start false, nothing is scheduled until start is called.
     */
    public CountdownTimer3(long delayMs, Runnable task, boolean start) {
        this.delayMs = delayMs;
        this.task = task;
        this.scheduled = false;
        this.targetTime = null;
        if (start) {
            start();
        }
    }

    public static Runnable getTask(CountdownTimer3 instance) {
        return instance.task;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
        if (this.timer != null) {
            cancelTimer();
        }
    }

    @Override
    public void onPause() {
        // Reschedules with the time left, or runs the task at once if it is already due
        if (this.timer == null && this.targetTime != null) {
            // With deadline T+5000 and the time now T+3000, delayMs becomes 2000. delayMs keeps
            // this shortened value, and stop does not reset it, so a later start uses it.
            this.delayMs = this.targetTime.longValue() - System.currentTimeMillis();
            if (this.delayMs > 0) {
                startTimer();
                return;
            }
            stop();
            this.task.run();
        }
    }

    @Override
    public void onStart() {
    }
}
