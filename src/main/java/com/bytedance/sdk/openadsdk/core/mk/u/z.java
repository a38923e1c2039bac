/*
 * Simpler scheduler that compares the current time with the stored time from `u_2.u().f()`. If the
 * interval from the base class is exceeded, it runs a background task that only checks client
 * availability. The task records type 1 or 0 from that check and releases the client at once; no
 * callback is registered or awaited.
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

import org.json.JSONObject;

public class z extends u {
    /**
     * The stored time compared is always `u_2.u().f()`, whatever group `limitType` is in; only the
     * interval depends on the type.
     */
    public void u(final JSONObject unusedParams, final int limitType) {
        boolean shouldShow;
        int interval = u(limitType);
        if (System.currentTimeMillis() - u_2.u().f() > interval) {
            shouldShow = true;
        } else {
            shouldShow = false;
        }
        if (shouldShow) {
            x.u(new oe(decrypt_string.decrypt(new int[]{9927, 181, 162, 160, 152, 180, 162, 169, 180, 168, 181})) {
                @Override
                public void run() {
                    // The returned client is discarded; the recording happens inside the factory
                    // call itself.
                    z.u(z.this);
                }
            });
            return;
        }
        xz.f(decrypt_string.decrypt(new int[]{32088, 32, 63, 59, 7, 43, 61, 54}), decrypt_string.decrypt(new int[]{12194, 199, 218, 210, 130, 193, 195, 204, 193, 199, 206}));
    }

    public static um u(z scheduler) {
        return scheduler.u();
    }

    // Records the availability only; the client is always released
    private um u() {
        um management = new um(ag_2.getContext(), 1, d_2.it().x());
        boolean isV = management.u();
        xz.f(decrypt_string.decrypt(new int[]{57981, 30, 14, 23, 34, 14, 24, 19}), decrypt_string.decrypt(new int[]{33086, 76, 91, 89, 30, 75, 82, 74, 30, 4}) + isV);
        // Either way the current time goes into the success-time slot and zero into the failure
        // slot. An available client gives type 1 and an unavailable one gives type 0.
        u(isV ? 1 : 0, System.currentTimeMillis(), 0L);
        management.f();
        return null;
    }
}
