/*
 * Opens an ad's deep link taken from the source's u() and reports the outcome through z.u with the
 * page URL. u(Map) ignores its argument and tries only when oz.ln gives 3 for the ad and the link
 * is non-empty. A failed start reports failure at once, while a started one waits three seconds
 * and then reports according to d_2.it().
 */
package com.bytedance.sdk.openadsdk.core.lb.u.u.u;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.d_2;
import com.bytedance.sdk.openadsdk.core.lb.u.u.u_2;
import com.bytedance.sdk.openadsdk.core.adconfig.oz;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.xz.z;
import com.common.decrypt_string;

import java.util.Map;

public class lb implements u_2 {
    /**
     * Ad set through u(r); passed to oz.ln and z.u as it stands, even if never set.
     */
    private r z_3;
    private Context f;
    /**
     * Page URL sent with each report; null until u(String) is called.
     */
    private String it;
    private com.bytedance.sdk.openadsdk.core.oz.it u;

    public lb(com.bytedance.sdk.openadsdk.core.oz.it source, Context context) {
        this.u = source;
        this.f = context;
    }

    // Reports the result once the timer has run out.
    private void f() {
        // CountDownTimer posts to the Looper of the thread that creates it, so this must run on a
        // thread that has one; equal total and interval give a single onFinish after three
        // seconds.
        new CountDownTimer(3000L, 3000L) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                // Only a present d_2.it() whose u() is false counts as failure; a null one counts
                // as success.
                if (d_2.it() != null && !d_2.it().u()) {
                    lb.u(lb.this, false);
                } else {
                    lb.u(lb.this, true);
                }
            }
        }.start();
    }

    /**
     * Forwards to the private reporter so the timer's anonymous class can call it.
     */
    public static void u(lb handler, boolean success) {
        handler.u(success);
    }

    public void u(r adInfo) {
        this.z_3 = adInfo;
    }

    public boolean f(String url) {
        String action;
        // Without a context nothing can be started.
        if (this.f == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            action = decrypt_string.decrypt(new int[]{59062, 215, 216, 210, 196, 217, 223, 210, 152, 223, 216, 194, 211, 216, 194, 152, 215, 213, 194, 223, 217, 216, 152, 224, 255, 243, 225});
            Intent intent = new Intent(action);
            intent.setData(uri);
            // The new-task flag is always added, since the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String extraKey = decrypt_string.decrypt(new int[]{15609, 150, 137, 156, 151, 166, 140, 139, 149});
            intent.putExtra(extraKey, url);
            this.f.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public void u(String pageUrl) {
        this.it = pageUrl;
    }

    @Override // com.bytedance.sdk.openadsdk.core.lb.u.u.u_2
    public boolean u(Map<String, Object> map) {
        return u();
    }

    private boolean u() {
        // Without a source there is no link to open.
        if (this.u == null) {
            return false;
        }
        String target = this.u.u();
        // Only ads whose oz.ln value is 3 are handled here; others return false without reporting.
        if (oz.ln(this.z_3) == 3 && !TextUtils.isEmpty(target)) {
            boolean opened = f(target);
            if (opened) {
                f();
                return opened;
            }
            // A failed start reports failure immediately instead of waiting for the timer.
            u(false);
            return opened;
        }
        return false;
    }

    private void u(boolean success) {
        String key;
        // The two branches differ only in the decoded label passed to z.u.
        if (success) {
            key = decrypt_string.decrypt(new int[]{11634, 3, 7, 27, 17, 25, 19, 2, 2, 45, 1, 7, 17, 17, 23, 1, 1});
            z.u(this.z_3, this.it, key);
            return;
        }
        key = decrypt_string.decrypt(new int[]{13368, 73, 77, 81, 91, 83, 89, 72, 72, 103, 94, 89, 81, 84});
        z.u(this.z_3, this.it, key);
    }
}
