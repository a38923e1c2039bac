/*
 * Runs one express render attempt under a deadline and reports its outcome to a shared load
 * callback. start schedules TimeoutTask for the configured delay and registers a result listener
 * on the renderer. Success cancels the timer and reports once, while renderer failures and the
 * timeout both go through fail. fail cancels the timer, notifies the request's render listener,
 * then either hands off to the callback's next task or reports final failure. The callback's
 * finished flag and this task's own finished flag keep the outcome from being reported twice.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.bytedance.sdk.component.adexpress.webpool.ExpressRenderer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressLoadTimeout implements AdLoadTask {
    private Context context;
    private ExpressRenderer loader;
    private DisplaySize requestConfig;
    private RenderSettings loadCallback;
    private ScheduledFuture<?> timeoutFuture;
    private AtomicBoolean finished;

    public ExpressLoadTimeout(Context context, DisplaySize requestConfig, ExpressRenderer loader, RenderSettings loadCallback) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.loadCallback = loadCallback;
        this.finished = new AtomicBoolean(false);
        this.loader = loader;
        // The renderer receives its settings at construction, before start registers any listener.
        loader.setRenderSettings(this.loadCallback);
    }

    public ExpressRenderer getLoader() {
        return loader;
    }

    @Override
    public boolean start(final AdLoadTask.LoadCallback callback) {
        final int timeout = requestConfig.getTimeout();

        // A negative timeout fails at once with code 107 and a message that ends in the value, yet
        // start still returns true.
        if (timeout < 0) {
            fail(callback, 107, decrypt_string.decrypt(new int[]{11798,98,127,123,115,54,127,101,54})+timeout);
        } else {
            // The timer is armed before the listener is set, so the deadline also covers a
            // renderer that never calls back.
            timeoutFuture = ThreadPoolHelper.schedule(new TimeoutTask(1, callback), timeout, TimeUnit.MILLISECONDS);

            loader.setLoadResultListener(new LoadResultListener() {
                @Override
                public void onSuccess(View view, RenderResult meta) {
                    // Cancels first, so the timeout cannot fire a failure after a success.
                    cancelTimeout();

                    // An earlier task or the timeout may already have finished the chain, and then
                    // this success is dropped.
                    if (callback.isFinished()) {
                        return;
                    }

                    LoadListener listener = callback.getListener();
                    if (listener == null) {
                        return;
                    }

                    listener.onRenderSuccess(ExpressLoadTimeout.this.getLoader(), meta);

                    // Set after notifying the listener. When the listener is null, the chain is
                    // left unfinished.
                    callback.setFinished(true);
                }

                @Override
                public void onFail(int i, String s) {
                    ExpressLoadTimeout.this.fail(callback, i, s);
                }
            });
        }

        return true;
    }


    public class TimeoutTask implements Runnable {
        public LoadCallback callback;
        private int type;

        public TimeoutTask(int type, LoadCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Only type 1 does anything. It marks the renderer as timed out before failing with
            // code 107 and no message.
            if (type == 1) {
                LogUtils.log(decrypt_string.decrypt(new int[]{47142,116,67,72,66,67,84,111,72,82,67,84,69,67,86,82,73,84}), decrypt_string.decrypt(new int[]{51989,66,112,119,67,124,112,98,53,71,112,123,113,112,103,53,97,124,120,112,122,96,97}));
                ExpressLoadTimeout.this.getLoader().setTimedOut(true);
                ExpressLoadTimeout.this.fail(callback, 107, null);
            }
        }
    }

    @Override
    public void release() {
        // Releases the renderer before cancelling the timer. A timer that fires in between still
        // goes through fail's guards.
        loader.release();

        cancelTimeout();
    }

    private void fail(AdLoadTask.LoadCallback callback, int errCode, String errMsg) {
        if (callback.isFinished()) {
            return;
        }


        // Per-task guard, so a timeout and a renderer failure on the same task are handled once.
        if (finished.get()) {
            return;
        }

        cancelTimeout();

        // The request's render listener hears every failure, even when another task will take
        // over.
        requestConfig.getRenderListener().onFail(errCode, errMsg);

        if (callback.hasNext(this)) {
            // Hands the chain to the next task, which leaves the callback unfinished for that task
            // to complete.
            callback.next(this);
        } else {
            if (callback.isFinished()) {
                return;
            }

            LoadListener listener = callback.getListener();
            if (listener == null) {
                return;
            }

            callback.setFinished(true);

            listener.onRenderFail(errCode);
        }
        // Reached only after a hand-off or a final report. The early returns above leave the flag
        // false.
        finished.getAndSet(true);
    }

    private void cancelTimeout() {
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                // Passing false does not interrupt a timeout already running. Nulling the field
                // makes later calls skip the cancel, though the log line below still runs on each
                // call.
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }

            LogUtils.log(decrypt_string.decrypt(new int[]{22559,77,122,113,123,122,109,86,113,107,122,109,124,122,111,107,112,109}), decrypt_string.decrypt(new int[]{55641,14,60,59,15,48,60,46,121,11,60,55,61,60,43,121,58,56,55,58,60,53,121,45,48,52,60,54,44,45,121,45,48,52,60,43}));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
