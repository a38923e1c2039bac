/*
 * Decides by limit type whether enough time has passed since the last stored load time, and if so
 * runs a background task that creates a `um` client and waits a bounded time for its callback. A
 * callback that fires records type 1 with the current time as success time. No callback within the
 * wait records type 3 with the current time as failure time. A failed availability check when the
 * client is built records type 0. Interval, wait timeout and type grouping all come from the base
 * class `u`, and results are stored through its `u(int, long, long)`.
 */
package com.bytedance.sdk.openadsdk.core.mk.u;

import com.bytedance.sdk.component.dr.oe;
import com.bytedance.sdk.component.utils.um;
import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.d_2;
import com.bytedance.sdk.openadsdk.core.mk.u_2;
import com.bytedance.sdk.openadsdk.ey.x;
import com.common.decrypt_string;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class f extends u {

    /**
     * Types 0 and 1 compare against the time from `u_2.u().f()`, and types 2 and 3 against
     * `u_2.u().z()`. Any other type only logs and schedules nothing. `u(limitType)` returns -1
     * when local params are absent, so the time check then passes for any stored time not in the
     * future.
     */
    public void u(final JSONObject sdkParam, final int limitType) {
        final int interval = u(limitType);
        String msg = decrypt_string.decrypt(new int[]{38819, 192, 214, 209, 131, 199, 209, 198, 153}) + limitType;
        xz.f(decrypt_string.decrypt(new int[]{4037, 189, 162, 166, 154, 182, 160, 171}), msg);
        if (f(limitType)) {
            u(sdkParam, u_2.u().f(), interval);
            return;
        }
        if (z(limitType)) {
            u(sdkParam, u_2.u().z(), interval);
            return;
        }
        xz.f(decrypt_string.decrypt(new int[]{4037, 189, 162, 166, 154, 182, 160, 171}), decrypt_string.decrypt(new int[]{50622, 221, 223, 210, 158, 209, 202, 214, 158, 218, 215, 204}));
    }

    /**
     * Throttle check, for example with an interval of 60000 ms: a last load 100000 ms ago gives
     * 100000 > 60000 and the task is scheduled, while one 30000 ms ago only logs. The task runs
     * later, so results are recorded asynchronously.
     */
    private void u(final JSONObject policyParam, long lastLoadTime, long interval) {
        if (System.currentTimeMillis() - lastLoadTime > interval) {
            x.u(new oe(decrypt_string.decrypt(new int[]{52991, 141, 154, 152, 160, 140, 154, 145, 140, 144, 141})) {
                @Override
                public void run() {
                    // A null client means the availability check failed; `u()` has already
                    // recorded type 0 and released the client, so there is nothing left to do.
                    um manager = com.bytedance.sdk.openadsdk.core.mk.u.f.u(f.this);
                    if (manager == null) {
                        return;
                    }
                    // The callback may run on a different thread from this task, so the latch
                    // carries the wake-up and the `AtomicBoolean` carries the result back to this
                    // thread.
                    CountDownLatch latch = new CountDownLatch(1);
                    AtomicBoolean success = new AtomicBoolean(false);
                    manager.u(new um.z() {
                        @Override
                        public void u() {
                            xz.f(decrypt_string.decrypt(new int[]{34267, 163, 188, 184, 132, 168, 190, 181}), decrypt_string.decrypt(new int[]{56781, 162, 163, 190, 174}));
                            f.this.u(1, System.currentTimeMillis(), 0L);
                            success.set(true);
                            latch.countDown();
                        }
                    });
                    // Wait for the callback no longer than the configured timeout
                    try {
                        // The wait is capped by the `u(JSONObject)` timeout, which is 200 ms when
                        // the params are null or the key is missing. The boolean returned by
                        // `await` is ignored; only the `success` flag decides the outcome.
                        latch.await(f.this.u(policyParam), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the task still releases the client and
                        // records the failure when needed.
                        String errorMsg = decrypt_string.decrypt(new int[]{13391, 56, 46, 38, 59, 111, 59, 38, 34, 42, 111, 38, 59, 10, 55, 44, 42, 63, 59, 38, 32, 33}) + e.getMessage();
                        xz.ln(decrypt_string.decrypt(new int[]{31622, 254, 225, 229, 217, 245, 227, 232}), errorMsg);
                    }
                    // The client is released on every path, whether the callback fired or the wait
                    // ran out.
                    manager.f();
                    // Reached with the flag still false on a timeout or an interrupt, so type 3 is
                    // stored with a zero success time and the current time as failure time.
                    if (!success.get()) {
                        f.this.u(3, 0L, System.currentTimeMillis());
                    }
                }
            });
        } else {
            xz.it(decrypt_string.decrypt(new int[]{1767, 159, 128, 132, 184, 148, 130, 137}), decrypt_string.decrypt(new int[]{39736, 91, 89, 86, 91, 93, 84}));
        }
    }

    /**
     * Static bridge that lets the anonymous task call the private factory below.
     */
    public static um u(f scheduler) {
        return scheduler.u();
    }

    /**
     * Builds the client from the application context, the constant 1 and `d_2.it().x()`. When
     * `management.u()` is false, it records type 0, releases the client and returns null, so
     * callers must null-check.
     */
    private um u() {
        um management = new um(ag_2.getContext(), 1, d_2.it().x());
        boolean isV = management.u();
        xz.it(decrypt_string.decrypt(new int[]{34094, 77, 93, 68, 113, 93, 75, 64}), decrypt_string.decrypt(new int[]{1189, 215, 192, 194, 133, 215, 192, 214, 159}) + isV);
        if (!isV) {
            u(0, System.currentTimeMillis(), 0L);
            management.f();
            management = null;
        }
        return management;
    }
}
