/*
 * Runs one template render with a timeout and reports the outcome once through an oe.u callback.
 * u(callback) schedules a timeout task after z.ln() milliseconds, or fails at once with 137 when
 * that value is negative, and then starts rendering the component f. On success it posts event
 * code 0, calls ci().b() on the ns callback and hands the component to the load listener. On
 * failure it cancels the timeout, sets the ci flag, posts the error code, and either passes this
 * task on through callback.u(this) or reports a_(code). The timeout path and the failure path
 * share ci and it_3, and ci stops a second report.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.z;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.tree.i;
import com.bytedance.sdk.component.adexpress.render.lb;
import com.bytedance.sdk.component.adexpress.render.ns;
import com.bytedance.sdk.component.adexpress.render.oe;
import com.bytedance.sdk.component.adexpress.render.p;
import com.bytedance.sdk.component.adexpress.render.x;
import com.bytedance.sdk.component.utils.xz;
import com.common.decrypt_string;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class it implements oe {


    /**
     * Set once a failure has been handled; u(callback, code) returns early when it is already
     * true.
     */
    private AtomicBoolean ci;

    /**
     * Scheduled task; only type 1, the timeout, does anything when run.
     */
    public class u implements Runnable {

        public oe.u u;

        private int z;

        public u(int type, oe.u callback) {
            this.z = type;
            this.u = callback;
        }

        @Override
        public void run() {
            // On timeout the component gets u(true) before failure code 137 is reported through
            // the shared failure path.
            if (z == 1) { // 超时检查
                xz.f(decrypt_string.decrypt(new int[]{25978, 40, 31, 20, 30, 31, 8, 51, 20, 14, 31, 8, 25, 31, 10, 14,
                        21, 8}),
                        decrypt_string.decrypt(new int[]{51736, 109, 127, 125, 118, 56, 74, 125, 118, 124, 125, 106, 56,
                        108, 113, 117, 125, 119, 109, 108}));
                it.f(it.this).u(true);
                it.u(it.this, u, 137);
            }
        }

    }

    private Context u;
    private z f;
    private ns z;
    private ScheduledFuture<?> it_3;

    /**
     * The event dispatcher is handed to the component here, before any render can start.
     */
    public it(Context context, z component, lb eventDispatcher, ns callback) {
        this.u = context;
        this.f = component;
        this.z = callback;
        ci = new AtomicBoolean(false);
        this.f.u(eventDispatcher);
    }

    public static z f(it adLoadTask) {
        return adLoadTask.f;
    }

    public static ns u(it adLoadTask) {
        return adLoadTask.z;
    }

    /**
     * Cancels a pending timeout without interrupting it and drops the reference. If cancelling
     * throws, it returns without logging. A future that is already cancelled keeps its reference.
     */
    private void f() {
        try {
            ScheduledFuture<?> timeoutFuture = it_3;
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                it_3.cancel(false);
                it_3 = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        String tag = decrypt_string.decrypt(new int[]{7597, 255, 200, 195, 201, 200, 223, 228, 195, 217, 200, 223, 206,
                200, 221, 217, 194, 223});
        String message = decrypt_string.decrypt(new int[]{28737, 52, 38, 36, 47, 97, 19, 36, 47, 37, 36, 51, 97, 34, 32, 47,
                34, 36, 45, 97, 53, 40, 44, 36, 46, 52, 53, 97, 53, 40, 44, 36, 51});
        try {
            xz.f(tag, message);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void u() {
    }

    /**
     * Always returns true; the real outcome arrives through callback1.
     */
    @Override
    public boolean u(final oe.u callback1) {
        // 超时时间，小于 0 时直接失败
        int timeoutMillis = z.ln();

        // A negative timeout, for example -1, fails with 137 without starting a render. A timeout
        // of 0 schedules the task with no delay.
        if (timeoutMillis < 0) {
            u(callback1, 137);
        } else {
            it_3 = com.bytedance.sdk.component.dr.lb.it().schedule(
                    new it.u(1, callback1),
                    timeoutMillis,
                    TimeUnit.MILLISECONDS
            );

            f.u(new x() {
                @Override
                public void u(View view, p viewRenderInfo) {
                    // Success is ignored once callback1.z() reports true.
                    if (callback1.z()) {
                        return;
                    }
                    i event = new i();
                    event.u(0);
                    ((com.bytedance.sdk.openadsdk.core.ugeno.z.u) it.u(it.this)).kd().u(event);
                    it.u(it.this).ci().b();
                    com.bytedance.sdk.component.adexpress.f.i adLoadListener = callback1.f();
                    if (adLoadListener == null) {
                        return;
                    }
                    // The listener receives the component and its render info before callback1 is
                    // marked with u(true).
                    adLoadListener.u(it.f(it.this), viewRenderInfo);
                    callback1.u(true);
                }

                @Override
                public void u(int errorCode, String errorMsg) {
                    // Runs without checking ci, then sets it so that a later timeout returns early
                    // from u(callback, code).
                    it.this.f(); // 清除 Timeout 定时器
                    it.this.ci.set(true);
                    i event = new i();
                    event.u(errorCode);
                    ((com.bytedance.sdk.openadsdk.core.ugeno.z.u) it.u(it.this)).kd().u(event);
                    // callback1.f(this) decides whether this task is passed on through
                    // callback1.u(this) instead of the error code being reported.
                    if (callback1.f(it.this)) {
                        callback1.u(it.this);
                    } else {
                        if (callback1.z()) {
                            return;
                        }
                        com.bytedance.sdk.component.adexpress.f.i adLoadListener = callback1.f();
                        if (adLoadListener == null) {
                            return;
                        }
                        callback1.u(true);
                        adLoadListener.a_(errorCode);
                    }
                }
            });
        }
        return true;
    }


    /**
     * Shared failure path for the timeout and immediate-failure cases. It returns at once when the
     * callback reports done or a failure was already handled.
     */
    private void u(oe.u loadCallback, int errorCode) {
        if (loadCallback.z() || ci.get()) {
            return;
        }
        f(); // 清除 Timeout 定时器
        i event = new i();
        event.u(errorCode);
        ((com.bytedance.sdk.openadsdk.core.ugeno.z.u) z).kd().u(event);
        if (loadCallback.f(this)) {
            loadCallback.u(this);
        } else {
            if (loadCallback.z()) {
                return;
            }
            com.bytedance.sdk.component.adexpress.f.i adLoadListener = loadCallback.f();
            if (adLoadListener == null) {
                return;
            }
            loadCallback.u(true);
            adLoadListener.a_(errorCode);
        }
        // Set last, so a second call made during this one can still pass the check above.
        ci.getAndSet(true);
    }


    /**
     * Static forwarder used by the inner timeout task.
     */
    public static void u(it adLoadTask, oe.u loadCallback, int errCode) {
        adLoadTask.u(loadCallback, errCode);
    }


}
