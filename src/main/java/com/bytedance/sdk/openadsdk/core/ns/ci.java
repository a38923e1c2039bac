/*
 * Counts calls per id for the current period and checks that count against a limit. f(codeId) adds
 * one to the count stored for codeId under a key built by u() from the current time. u(codeId)
 * reads the same entry and reports whether the count has reached ag_2.f().ty(). Both read the
 * store that kd.u returns for a decoded name.
 */
package com.bytedance.sdk.openadsdk.core.ns;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.ln.u_2;
import com.bytedance.sdk.openadsdk.core.cache.kd;
import com.bytedance.sdk.openadsdk.core.ag_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Per-id counters kept in a key-value store under a key formatted from the current time.
 */
public class ci {

    public static void f(String codeId) {
        z(codeId);
    }

    /**
     * Returns true only when a stored entry exists, the limit is positive and the current period's
     * count is at least the limit; for example, limit 3 with a count of 3 gives true. Any parse or
     * store error gives false.
     */
    public static boolean u(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        try {
            u_2 store = kd.u(com.common.decrypt_string.decrypt(new int[]{54815, 121, 108, 108, 104, 118, 111, 122, 109, 64, 121, 109, 122, 110}));
            String data = store.f(codeId, com.common.decrypt_string.decrypt(new int[]{27417}));
            if (TextUtils.isEmpty(data)) {
                return false;
            }
            int limit = ag_2.f().ty();
            // A limit of zero or less turns the check off.
            if (limit <= 0) {
                return false;
            }
            JSONObject json = new JSONObject(data);
            int count = json.optInt(u(), 0);
            return count >= limit;
        } catch (Exception e) {
            return false;
        }
    }

    private static void z(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        u_2 store = kd.u(com.common.decrypt_string.decrypt(new int[]{41059, 5, 16, 16, 20, 10, 19, 6, 17, 60, 5, 17, 6, 18}));
        try {
            String data = store.f(codeId, com.common.decrypt_string.decrypt(new int[]{33095}));
            // A missing or empty entry starts from an empty object, so the first call stores a
            // count of 1.
            JSONObject json = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
            String date = u();
            int count = json.optInt(date, 0);
            // Only the current key is written back
            JSONObject updated = new JSONObject();
            // The counts of earlier periods are dropped. A stored {"A":5} with current key "B" is
            // replaced by {"B":1}.
            updated.put(date, count + 1);
            store.u(codeId, updated.toString());
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String u() {
        try {
            SimpleDateFormat format = new SimpleDateFormat(com.common.decrypt_string.decrypt(new int[]{30347, 242, 242, 242, 242, 198, 198, 239, 239}));
            return format.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            // Both callers then look up this null key and find no count.
            return null;
        }
    }
}
