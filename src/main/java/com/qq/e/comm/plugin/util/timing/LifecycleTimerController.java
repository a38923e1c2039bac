/*
 * Runs a long countdown timer and forwards its elapsed time to a ThresholdTrigger on every tick.
 * Host lifecycle events and dialog events, both found by the ad info's callback key, pause and
 * resume the timer. The constructor builds the timer, subscribes to those events and then starts
 * it. The dialogShowing flag links the two kinds of event: while a dialog is open, lifecycle pause
 * and resume are ignored, so only the dialog's dismiss restarts the timer. destroy stops the
 * timer, drops its listener and marks this host destroyed.
 */
package com.qq.e.comm.plugin.util.timing;

import com.qq.e.comm.plugin.callback.biz.DialogStateCallback;
import com.qq.e.comm.plugin.callback.biz.LifecycleCallback;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.ads.comm.plugin.util.TaskScheduler;

public class LifecycleTimerController implements ViewHolderHost {

    private final TaskScheduler.CountdownTimer timer;
    /**
     * Registry returned through getCallbackRegistry; each PairCallback subscription below is given
     * this instance as its host.
     */
    private final CallbackRegistry state = new CallbackRegistry();
    /**
     * Set true on dialog show and false on dismiss; while it is true, lifecycle events leave the
     * timer alone.
     */
    private boolean dialogShowing = false;
    private boolean destroyed = false;

    public LifecycleTimerController(AdInfo3 context, final ThresholdTrigger trigger) {
        timer = new TaskScheduler.CountdownTimer(9999_000, 500);
        timer.setListener(new TaskScheduler.TaskListener() {
            @Override
            public void onTick(long millis) {
                // Passes the timer's own elapsed time, not the tick argument.
                trigger.onTime(getTimer(LifecycleTimerController.this).getElapsedTime());
            }

            @Override
            public void onFinish() {

            }
        });

        // Subscribing before start means a pause or dialog event that arrives right after
        // construction already acts on the timer.
        bindLifecycle(context, timer);
        timer.start();
    }

    public static TaskScheduler.CountdownTimer getTimer(LifecycleTimerController c) {
        return c.timer;
    }

    // Pauses the timer while the host is in the background or a dialog is shown
    private void bindLifecycle(AdInfo3 info, final TaskScheduler.CountdownTimer timer) {
        ServiceLocator.getOrCreate(info.getCallbackKey(), LifecycleCallback.class)
                .onLifecycleEvent()
                .subscribe(new PairCallback<LifecycleCallback.Event>(this) {
                    @Override
                    public void onEvent(LifecycleCallback.Event event) {
                        if (event == null) {
                            return;
                        }
                        // Any event other than pause or resume matches no case and is ignored.
                        switch (event) {
                            case ON_PAUSE:
                                // A dialog has already paused the timer in this case, so there is
                                // nothing to pause.
                                if (!isDialogShowing(LifecycleTimerController.this)) {
                                    timer.pause();
                                }
                                break;
                            case ON_RESUME:
                                // Without this check, returning to the foreground with a dialog
                                // still open would restart the timer behind the dialog.
                                if (!isDialogShowing(LifecycleTimerController.this)) {
                                    timer.resume();
                                }
                                break;
                        }
                    }
                });

        DialogStateCallback callback = ServiceLocator.getOrCreate(info.getCallbackKey(), DialogStateCallback.class);
        callback.onShow().subscribe(new PairCallback<Integer>(this) {
            @Override
            public void onEvent(Integer type) {
                // The flag is set before pausing so lifecycle events that arrive meanwhile see the
                // dialog as open; the dialog type argument is not used.
                setDialogShowing(LifecycleTimerController.this, true);
                timer.pause();
            }
        });
        callback.onDismiss().subscribe(new PairCallback<Integer>(this) {
            @Override
            public void onEvent(Integer type) {
                setDialogShowing(LifecycleTimerController.this, false);
                // Dismiss resumes unconditionally, even if the host is still in the background.
                timer.resume();
            }
        });
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static boolean setDialogShowing(LifecycleTimerController c, boolean v) {
        c.dialogShowing = v;
        return v;
    }

    public static boolean isDialogShowing(LifecycleTimerController c) {
        return c.dialogShowing;
    }

    public void destroy() {
        // The listener is removed after the stop, so the timer no longer calls into the trigger.
        timer.stop();
        this.timer.setListener((TaskScheduler.TaskListener) null);
        this.destroyed = true;
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        return this.state;
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }
}
