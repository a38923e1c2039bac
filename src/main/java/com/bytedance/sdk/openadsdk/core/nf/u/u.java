/*
 * A single shared background task that sends device and SDK details to a server and passes a
 * returned config array on to f.u(). z() hands the task to lb.f only when p.u on the app context
 * returns true, and the work then happens in run(). run() builds the request body with it(), which
 * in turn calls ci() to attach a per-key object taken from d_2.it().uy(). A reply with status 3
 * has one field decoded and parsed, and its array goes to f.u().u(...). A network failure instead
 * reports code 1007 for each key of the same cached object.
 */
package com.bytedance.sdk.openadsdk.core.nf.u;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.dr.lb;
import com.bytedance.sdk.component.dr.oe;
import com.bytedance.sdk.component.download.it;
import com.bytedance.sdk.component.net.f_2;
import com.bytedance.sdk.component.utils.ci;
import com.bytedance.sdk.component.utils.p;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.cache.uy;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.d_2;
import com.bytedance.sdk.openadsdk.core.sc_2;
import com.bytedance.sdk.openadsdk.core.um_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class u extends oe {

    /**
     * Copies each non-empty key of the cached object into a new object, first adding to each inner
     * object the position that d_2.it().i().u(key) returns for that key. A key whose value is not
     * a JSONObject gives a null info, and putOpt ignores a null value, so such keys are left out
     * of the result. A null cached object gives an empty result.
     */
    private JSONObject ci() throws JSONException {
        JSONObject json = new JSONObject();
        final JSONObject cached = d_2.it().uy();
        final boolean debug = ag_2.f().bl();
        if (cached != null) {
            Iterator<String> keys = cached.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    JSONObject info = cached.optJSONObject(key);
                    if (info != null) {
                        // The position is written into the inner object read from the cached
                        // value, not into a fresh object.
                        int gvPos = d_2.it().i().u(key);
                        info.put(com.common.decrypt_string.decrypt(new int[]{3440, 0, 28, 5, 23, 25, 30, 47, 5, 0, 20, 17, 4, 21, 47, 30, 21, 4, 7, 31, 2, 27}), gvPos);
                    }
                    // One specific key is stored under the name supplied by f.f() instead
                    if (debug && key.equals(com.common.decrypt_string.decrypt(new int[]{9222, 101, 105, 107, 40, 100, 127, 114, 99, 98, 40, 106, 111, 112, 99, 40, 106, 111, 114, 99}))) {
                        json.putOpt(f.f(), info);
                    } else {
                        json.putOpt(key, info);
                    }
                }
            }
        }
        return json;
    }

    /**
     * The instance lives in the holder class u_2, so it is created when u_2 is first loaded, on
     * the first call here.
     */
    public static u f() {
        return u_2.u();
    }


    public void z() {
        if (!p.u(ag_2.getContext())) {
            return;
        }
        // Reached only when the check above passes; otherwise nothing is sent.
        lb.f(this);
    }

    /**
     * Builds the request body. Each put runs in order inside one try, so a failure at any step
     * keeps only the fields already added.
     */
    private JSONObject it() {
        JSONObject json = new JSONObject();
        try {
            json.put(com.common.decrypt_string.decrypt(new int[]{1332, 91, 85, 93, 80}), uy.u());
            json.put(com.common.decrypt_string.decrypt(new int[]{47123, 112, 124, 125, 125, 76, 103, 106, 99, 118}), p.f(ag_2.getContext()));
            json.put(com.common.decrypt_string.decrypt(new int[]{56177, 30, 2}), 1);
            int sdkInt = Build.VERSION.SDK_INT;
            json.put(com.common.decrypt_string.decrypt(new int[]{8853, 250, 230, 202, 244, 229, 252}), sdkInt);
            json.put(com.common.decrypt_string.decrypt(new int[]{10165, 198, 209, 222, 234, 195, 208, 199, 198, 220, 218, 219}), sc_2.z);
            json.put(com.common.decrypt_string.decrypt(new int[]{13384, 56, 36, 61, 47, 33, 38, 23, 62, 45, 58, 59, 33, 39, 38}), com.common.decrypt_string.decrypt(new int[]{12509, 235, 243, 233, 243, 235, 243, 235}));
            json.put(com.common.decrypt_string.decrypt(new int[]{39002, 42, 59, 57, 49, 59, 61, 63, 5, 52, 59, 55, 63}), jq.oe());
            json.put(com.common.decrypt_string.decrypt(new int[]{64150, 247, 230, 230, 201, 224, 243, 228, 229, 255, 249, 248}), jq.xz());
            json.put(com.common.decrypt_string.decrypt(new int[]{52715, 138, 155, 155, 180, 136, 132, 143, 142}), jq.d());
            json.put(com.common.decrypt_string.decrypt(new int[]{25416, 62, 45, 38, 44, 39, 58}), Build.MANUFACTURER);
            // Seconds since the epoch, not milliseconds. The same value goes into the body and
            // into the key built below, so the two always match.
            long time = System.currentTimeMillis() / 1000;
            String installId = d_2.it().d();
            json.put(com.common.decrypt_string.decrypt(new int[]{37850, 174, 169}), time);
            json.put(com.common.decrypt_string.decrypt(new int[]{16080, 177, 160, 160, 143, 185, 180}), installId);
            // A one-character default is used when there is no install id. With one, the key joins
            // id, time and sc_2.z: id "abc", time 12345, sc_2.z "v" give "abc12345v", which ci.f
            // turns into the sent value.
            String key = com.common.decrypt_string.decrypt(new int[]{62941});
            if (installId != null) {
                key = installId.concat(String.valueOf(time)).concat(sc_2.z);
            }
            json.put(com.common.decrypt_string.decrypt(new int[]{9391, 221, 202, 222, 240, 220, 198, 200, 193}), ci.f(key));
            json.put(com.common.decrypt_string.decrypt(new int[]{12129, 2, 9, 0, 15, 15, 4, 13}), sc_2.ln_3);
            json.put(com.common.decrypt_string.decrypt(new int[]{63554, 35, 50, 50, 46, 45, 37, 29, 38, 43, 38}), x_2.u().f());
            json.put(com.common.decrypt_string.decrypt(new int[]{43100, 53, 49, 57, 53}), um_2.ln());
            json.put(com.common.decrypt_string.decrypt(new int[]{6099, 160, 188, 166, 161, 176, 182}), 1);
            // Build.SUPPORTED_ABIS exists only from API 21, so older devices skip this field
            // instead of failing; the first entry is the preferred ABI.
            if (sdkInt >= 21) {
                json.put(com.common.decrypt_string.decrypt(new int[]{22461, 217, 216, 203, 212, 222, 216, 226, 220, 223, 212}), Build.SUPPORTED_ABIS[0]);
            }
            // ci() can throw JSONException. The catch below then drops this field and the flag
            // after it.
            json.put(com.common.decrypt_string.decrypt(new int[]{55954, 226, 254, 231, 245, 251, 252, 225}), ci());
            // The boolean is sent as 1 or 0.
            json.put(com.common.decrypt_string.decrypt(new int[]{18405, 134, 150, 143, 186, 145, 156, 149, 128}), d_2.it().mk() ? 1 : 0);
        } catch (Throwable e) {
            // whatever was collected before the failure is still returned
        }
        return json;
    }

    @Override
    public void run() {
        // The request object comes from the shared network client set up in the core uy.ci class.
        com.bytedance.sdk.component.lb.f.ci request = com.bytedance.sdk.openadsdk.core.uy.ci.u().f().f();
        request.u(jq.lb(com.common.decrypt_string.decrypt(new int[]{8362, 133, 203, 218, 195, 133, 203, 206, 133, 223, 196, 195, 197, 196, 133, 217, 206, 193, 133, 217, 207, 222, 222, 195, 196, 205, 217, 133, 218, 198, 223, 205, 195, 196, 217})));
        String headerValue = jq.x();
        request.f(com.common.decrypt_string.decrypt(new int[]{41417, 156, 186, 172, 187, 228, 136, 174, 172, 167, 189}), headerValue);
        // The body is it()'s JSON after encoding by utils.u.u, not plain JSON text.
        request.u(com.bytedance.sdk.component.utils.u.u(it()));
        request.u(new com.bytedance.sdk.component.lb.u.u() {
            @Override
            public void u(it baseRequest, f_2 response) {
                // Null replies, replies whose lb() is false, and empty bodies are all dropped with
                // no retry.
                if (response == null || !response.lb() || TextUtils.isEmpty(response.it())) {
                    return;
                }
                try {
                    JSONObject root = new JSONObject(response.it());
                    int status = root.optInt(com.common.decrypt_string.decrypt(new int[]{38744, 59, 33, 40, 48, 61, 42}));
                    // Only status 3 carries a config; any other status is ignored.
                    if (status == 3) {
                        String b64 = root.optString(com.common.decrypt_string.decrypt(new int[]{55564, 97, 105, 127, 127, 109, 107, 105}));
                        // The field is decoded by utils.u.z, and an empty result ends handling
                        // before JSON parsing.
                        String plain = com.bytedance.sdk.component.utils.u.z(b64);
                        if (TextUtils.isEmpty(plain)) {
                            return;
                        }
                        JSONObject config = new JSONObject(plain);
                        // optJSONArray gives null when the key is missing or not an array, and
                        // that null is passed on as is.
                        f.u().u(config.optJSONArray(com.common.decrypt_string.decrypt(new int[]{53434, 202, 214, 207, 221, 211, 212, 201})));
                    }
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void u(it baseRequest, IOException e) {
                // Report code 1007 for every cached key
                try {
                    // If uy() returns null, the NullPointerException is caught below and nothing
                    // is reported.
                    JSONObject cached = d_2.it().uy();
                    Iterator<String> keys = cached.keys();
                    while (keys.hasNext()) {
                        String code = keys.next();
                        f.u().u(code, 1007);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Private, so the holder's instance is the only one; the decoded string is the name handed to
     * the oe base class.
     */
    private u() {
        super(com.common.decrypt_string.decrypt(new int[]{25681, 1, 61, 36, 54, 56, 63, 2, 52, 37, 37, 56, 63, 54, 34, 23, 52, 37, 50, 57, 5, 48, 34, 58}));
    }

    // Holds the single shared instance
    public static class u_2 {
        private final static u u = new u();

        public static u u() {
            return u;
        }
    }
}
