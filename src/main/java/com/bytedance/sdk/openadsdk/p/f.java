/*
 * Timeout watchdog. u(long) records a start time in z. u(int) starts a one-thread scheduled
 * executor that runs at once and then every interval milliseconds. Once more than it milliseconds
 * have passed since z, a run shuts the executor down, calls f_3.f(0, message) and ci.u() if they
 * are set. u(long) must come before u(int): with z at 0 the elapsed time is the whole epoch, so
 * the timeout fires on the first run.
 */
package com.bytedance.sdk.openadsdk.p;

import com.bytedance.sdk.component.dr.d;
import com.bytedance.sdk.component.dr.it_2;
import com.common.decrypt_string;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定时轮询任务工具
 */
public class f {
    private u ci;
    private ScheduledExecutorService u = null;
    private long z = 0;
    /**
     * Timeout in milliseconds. 700 is replaced by the constructor argument.
     */
    private int it = 700;
    private lb f_3;

    public f(lb listener, int timeout) {
        this.f_3 = listener;
        this.it = timeout;
    }

    public boolean f() {
        // Also true when u(int) has never been called.
        return u != null ? u.isShutdown() : true;
    }

    public void u(long time) {
        this.z = time;
    }

    public void u(final int interval) {
        u = it_2.u(1, new d(
                decrypt_string.decrypt(new int[] { 38295, 184, 212, 229, 246, 228, 255, 218, 248, 249, 254, 227, 248,
                        229 })));
        u.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                String msg = decrypt_string.decrypt(new int[] { 7474, 31, 31, 18, 81, 90, 87, 81, 89, 18, 66, 83, 85,
                        87, 18, 65, 70, 71, 81, 89, 18, 18 }) + (System.currentTimeMillis() - z);
                x.u(decrypt_string.decrypt(new int[] { 23359, 111, 83, 94, 70, 94, 93, 83, 90, 96, 124, 77, 94,
                        76, 87, 114, 80, 81, 86, 75, 80, 77 }), msg);
                // Example: z = T, it = 700 and interval = 200 give runs at T, T+200, T+400, T+600
                // and T+800. Only the run at T+800 exceeds 700 and fires. Shutdown stops later
                // runs, but this run still goes on to invoke the callbacks on the executor thread.
                if (System.currentTimeMillis() - z > it) {
                    u.shutdown();
                    if (f_3 != null) {
                        f_3.f(0,
                                decrypt_string.decrypt(new int[] { 43823, 76485, 129415, 115695, 116324, 129102,
                                        114772 }));
                    }
                    if (ci != null) {
                        ci.u();
                    }
                }
            }
        }, 0, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops future runs without invoking either callback.
     */
    public void u() {
        if (u != null) {
            u.shutdown();
        }
    }

    public interface u {
        void u();
    }
}
