/*
 * Shared base for the throttled schedulers. It writes a type and two timestamps into the `u_2`
 * singleton and reads per-group intervals and a wait timeout from params. It also splits limit
 * types into two groups: 0–1 and 2–3.
 */
package com.bytedance.sdk.openadsdk.core.mk.u;

import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.mk.u_2;
import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class u {
    /**
     * The type and the timestamp pair are stored by two separate calls, so they are not written as
     * one atomic step.
     */
    public void u(int type, long lastSuccessTime, long lastFailTime) {
        u_2 config = u_2.u();
        config.u(type);
        config.u(lastSuccessTime, lastFailTime);
    }

    /**
     * Returns -1 when `ag_2.f().mh()` is null or the type is outside 0–3, and 0 when the group's
     * key is missing. Values above one day are clamped, for example 90000000 becomes 86400000.
     */
    public int u(int type) {
        int interval = -1;
        JSONObject localParams = ag_2.f().mh();
        if (localParams != null) {
            if (f(type)) {
                interval = localParams.optInt(decrypt_string.decrypt(new int[]{18616, 221, 192, 200, 212, 209, 219, 209, 204, 231, 209, 214, 204, 221, 202, 206, 217, 212}), 0);
            } else if (z(type)) {
                interval = localParams.optInt(decrypt_string.decrypt(new int[]{7587, 194, 206, 193, 202, 196, 214, 204, 214, 208, 252, 202, 205, 215, 198, 209, 213, 194, 207}), 0);
            }
        }
        // Capped at one day
        if (interval > 86400000) {
            return 86400000;
        }
        return interval;
    }

    /**
     * Wait timeout in milliseconds, with a default of 200 when the object is null or the key is
     * absent.
     */
    public int u(JSONObject localParams) {
        if (localParams != null) {
            return localParams.optInt(decrypt_string.decrypt(new int[]{32076, 40, 41, 32, 45, 53}), 200);
        }
        return 200;
    }

    public boolean f(int type) {
        return type == 0 || type == 1;
    }

    public boolean z(int type) {
        return type == 2 || type == 3;
    }
}
