/*
 * Sends a single event to a server path built by jq.dr and only logs the result. u(codeId,
 * requestId, effective) builds the JSON through f(...) and sends it as plain text with request.z.
 * The callback logs the success flag and body, or the error message, through xz under a fixed tag.
 * Nothing is retried or returned to the caller, so failures show up only in the log.
 */
package com.bytedance.sdk.openadsdk.core.ns;

import com.bytedance.sdk.component.net.f_2;
import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.sc_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON event built from the given values.
 */
public class it {

    public static void u(final String codeId, long requestId, boolean effective) {
        JSONObject event = f(codeId, requestId, effective);

        com.bytedance.sdk.component.lb.f.ci request = com.bytedance.sdk.openadsdk.core.uy.ci.u().f().f();
        request.u(jq.dr(com.common.decrypt_string.decrypt(new int[]{20913, 158, 208, 193, 216, 158, 208, 213, 158, 196, 223, 216, 222, 223, 158, 194, 213, 218, 158, 194, 197, 208, 197, 194, 158})));
        // The event goes as its string form, with no extra encoding.
        request.z(event.toString());
        request.u(new com.bytedance.sdk.component.lb.u.u() {
            @Override
            public void u(com.bytedance.sdk.component.lb.f.it baseRequest, f_2 response) {
                String tag = com.common.decrypt_string.decrypt(new int[]{35905, 7, 51, 36, 48, 52, 36, 47, 53, 2, 32, 45, 45, 4, 55, 36, 47, 53, 9, 36, 45, 49, 36, 51});
                if (response != null) {
                    // Logs both failed and successful replies, together with the reply body.
                    xz.f(tag, response.lb(), response.it());
                } else {
                    // A null reply is logged with a fixed message in place of a body.
                    xz.z(tag, com.common.decrypt_string.decrypt(new int[]{16203, 5, 46, 63, 25, 46, 56, 59, 36, 37, 56, 46, 107, 34, 56, 107, 37, 62, 39, 39}));
                }
            }

            @Override
            public void u(com.bytedance.sdk.component.lb.f.it baseRequest, IOException e) {
                // getMessage() can be null, and that null is logged as it is.
                String error = e.getMessage();
                xz.z(com.common.decrypt_string.decrypt(new int[]{28830, 216, 236, 251, 239, 235, 251, 240, 234, 221, 255, 242, 242, 219, 232, 251, 240, 234, 214, 251, 242, 238, 251, 236}), error);
            }
        });
    }

    /**
     * Builds five fields: a fixed type value, the code id, sc_2.z, the request id and the
     * effective flag. A JSONException stops the puts, and whatever was already added is still
     * returned and sent.
     */
    private static JSONObject f(String codeId, long requestId, boolean effective) {
        JSONObject json = new JSONObject();
        try {
            json.put(com.common.decrypt_string.decrypt(new int[]{1614, 58, 55, 62, 43}), com.common.decrypt_string.decrypt(new int[]{53670, 201, 208, 195, 212, 249, 192, 212, 195, 215}));
            json.put(com.common.decrypt_string.decrypt(new int[]{26122, 120, 99, 126}), codeId);
            json.put(com.common.decrypt_string.decrypt(new int[]{6524, 29, 24, 35, 15, 24, 23, 35, 10, 25, 14, 15, 21, 19, 18}), sc_2.z);
            json.put(com.common.decrypt_string.decrypt(new int[]{8336, 228, 249, 253, 245, 227, 228, 241, 253, 224}), requestId);
            json.put(com.common.decrypt_string.decrypt(new int[]{2369, 40, 50, 30, 32, 38, 38}), effective);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
