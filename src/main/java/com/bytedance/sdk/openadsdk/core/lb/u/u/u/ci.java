/*
 * Handles an ad click through the helper returned by f_2.u(), falling back to another handler when
 * the helper reports failure. The status ln is read from the ad's qf() at construction and again
 * after each click, and u() uses it for a first, detailed attempt when it is 2 or more, passing
 * the view x and filling the result map lb. If that attempt does not return code 0, u(Map) retries
 * with only the tag and source, and a non-zero low byte hands the click to the handler u.
 */
package com.bytedance.sdk.openadsdk.core.lb.u.u.u;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.lb.u.u.u_2;
import com.bytedance.sdk.openadsdk.core.live.f_2;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ci implements u_2 {
    private r f;
    /**
     * Fallback handler tried when the second helper call fails; a null one makes the click fail.
     */
    private u_2 u;
    private View x;
    private Context z;
    /**
     * Result map passed to the helper and given the extra value; a map from f(Map) is written into
     * directly.
     */
    private Map<String, Object> lb;
    private String ci;
    private String it;
    /**
     * Status from the ad's qf(), or -1 without an ad; u(int) can override it until the next click
     * re-reads it.
     */
    private int ln;

    public ci(r adInfo, Context context, String tag, String source) {
        this.f = adInfo;
        this.z = context;
        this.it = tag;
        this.ci = source;
        f();
    }

    public void f(Map<String, Object> resultParams) {
        this.lb = resultParams;
    }

    @Override // com.bytedance.sdk.openadsdk.core.lb.u.u.u_2
    public boolean u(Map<String, Object> map) {
        String key;
        boolean result = true;
        // The detailed attempt uses the status before it is refreshed, so a value set by u(int)
        // applies to one click only.
        boolean reported = u();
        f();
        if (reported) {
            return true;
        }
        HashMap hashMap = new HashMap(2);
        key = decrypt_string.decrypt(new int[]{59290, 255, 236, 255, 244, 238, 197, 238, 251, 253});
        hashMap.put(key, this.it);
        // Source is added here only when non-empty, whereas u() adds it whenever it is non-null.
        if (!TextUtils.isEmpty(this.ci)) {
            key = decrypt_string.decrypt(new int[]{62749, 121, 109, 124, 66, 105, 124, 122});
            hashMap.put(key, this.ci);
        }
        // Only the low byte is checked: 0 means handled, anything else goes to the fallback.
        if ((f_2.u().u(this.z, this.f, hashMap) & 255) != 0) {
            if (this.u == null || !this.u.u(map)) {
                result = false;
            }
            return result;
        }
        return true;
    }

    private void f() {
        if (this.f != null) {
            this.ln = this.f.qf();
        } else {
            this.ln = -1;
        }
    }

    private boolean u() {
        String key;
        // Statuses below 2, including -1 for a missing ad, skip this attempt.
        if (this.ln >= 2) {
            HashMap hashMap = new HashMap(2);
            // Statuses 101 to 103 are also sent as a parameter.
            if (f(this.ln)) {
                key = decrypt_string.decrypt(new int[]{47998, 18, 23, 8, 27, 33, 13, 31, 31, 13, 33, 14, 31, 12, 31, 19, 33, 23, 16, 10, 27, 12, 31, 29, 10, 23, 17, 16, 33, 10, 7, 14, 27});
                hashMap.put(key, Integer.valueOf(this.ln));
            }
            key = decrypt_string.decrypt(new int[]{63015, 66, 81, 66, 73, 83, 120, 83, 70, 64});
            hashMap.put(key, this.it);
            if (this.ci != null) {
                key = decrypt_string.decrypt(new int[]{34342, 66, 86, 71, 121, 82, 71, 65});
                hashMap.put(key, this.ci);
            }
            if (this.lb == null) {
                this.lb = new HashMap();
            }
            // The view, the ad's sp(), the parameters and the result map go to the helper before
            // the context call below.
            f_2.u().u(this.x, this.f.sp(), hashMap, this.lb);
            // The low byte holds the result code, the next byte an extra value.
            int code = f_2.u().u(this.z, this.f, hashMap);
            // For a code of 769 (0x0301) the result is 1 and the extra 3, so 3 is stored and the
            // attempt counts as failed.
            int result = code & 255;
            int extra = (code & 65280) >> 8;
            if (extra > 0) {
                this.lb.put(decrypt_string.decrypt(new int[]{57108, 119, 120, 125, 119, 127, 75, 103, 117, 117, 103, 75, 117, 119, 96, 125, 123, 122}), Integer.valueOf(extra));
            }
            return result == 0;
        }
        return false;
    }

    public void u(int status) {
        this.ln = status;
    }

    public void u(View view) {
        this.x = view;
    }

    private boolean f(int status) {
        return status == 101 || status == 102 || status == 103;
    }
}
