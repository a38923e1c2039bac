/*
 * Hides a named widget of the rendered template when it is first touched and reports the first
 * completed tap once. u(root) looks the widget up and stores it, and u(JSONObject) registers this
 * object with f_3 and writes two entries into the given JSON. The touch handler records the down
 * time and raw coordinates on ACTION_DOWN and the raw coordinates on ACTION_UP, then builds a
 * metrics object and sends one report. The ln flag is shared by both touch methods and stops all
 * handling after the first report.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.it;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.adsdk.ugeno.tree.p;
import com.bytedance.sdk.openadsdk.core.cache.iu;
import com.bytedance.sdk.openadsdk.core.cache.um;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.d_2;
import com.bytedance.sdk.openadsdk.core.adconfig.dr;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.xz.ci;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Hides a template widget on touch and reports the first completed tap.
 */
public class z extends u implements p {

    /**
     * Widget found by name in u(root); null until then, so ln() does nothing before that lookup.
     */
    private com.bytedance.adsdk.ugeno.z.f xz;
    /**
     * Down time plus raw screen coordinates of the down point (x, lb) and the up point (dr, oe),
     * written by the touch handler and read when the report is built.
     */
    private long d;
    private float dr;
    private float oe;
    private float x;
    private float lb;
    /**
     * Becomes true after the first ACTION_UP; from then on touch events are ignored.
     */
    private boolean ln;

    public z(Activity activity, ViewGroup viewGroup, ci countDownTimer, r adInfo, String slotId, int position, com.bytedance.sdk.openadsdk.core.multipro.f.u multiProcessData) {
        super(activity, viewGroup, countDownTimer, adInfo, slotId, position, multiProcessData);
    }

    /**
     * The part of um.x(...) given by the percentage tp().
     */
    private int ci() {
        // Integer share of um.x(u_4): if it returns 30000 and tp() is 50, the result is 15000; the
        // cast truncates toward zero.
        return (int) (um.x(u_4) * u_4.tp() / 100.0);
    }

    /**
     * Hides the widget and cancels its running animation.
     */
    private void ln() {

        if (xz != null) {
            xz.f(View.GONE);
            View rawHostView = xz.dr();
            if (rawHostView != null) {
                Animation animation = rawHostView.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    @Override
    public void it() {
        super.it();
        ln();
    }

    @Override
    public void u(JSONObject json) {
        f_3.u((p) this);
        String key = decrypt_string.decrypt(new int[]{28013, 4, 30, 61, 1, 12, 20, 12, 15, 1, 8});
        String value = decrypt_string.decrypt(new int[]{56467, 231, 225, 230, 246});
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            // If the first put fails, the second entry is not written either.
            return;
        }
        String secondKey = decrypt_string.decrypt(new int[]{31535, 93, 74, 66, 78, 70, 65, 123, 70, 66, 74});
        try {
            json.put(secondKey, ci());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void u(com.bytedance.adsdk.ugeno.z.f<View> root) {
        xz = root.z(decrypt_string.decrypt(new int[]{20349, 27, 17, 34, 30, 18, 8, 19, 9, 34, 25, 18, 10, 19}));
    }

    /**
     * Builds the touch data and reports it only once.
     */
    private void u(MotionEvent motionEvent) {
        if (!ln) {
            // Screen density values are read from the app context at report time, not from the
            // touched view.
            int densityDpi = iu.lb(ag_2.getContext());
            float density = iu.ln(ag_2.getContext());
            float scaledDensity = iu.x(ag_2.getContext());
            dr metrics = new dr.u()
                    .ln(x).ci(lb)
                    .it(dr).z(oe)
                    .f(d).u(motionEvent.getEventTime())
                    .z(motionEvent.getToolType(0))
                    .it(motionEvent.getDeviceId())
                    .ci(ci_3)
                    .f(d_2.it().f() ? 1 : 2)
                    .u(densityDpi)
                    .u(density)
                    .f(scaledDensity)
                    .u();
            com.bytedance.sdk.openadsdk.core.xz.z.u(decrypt_string.decrypt(new int[]{51217, 114, 125, 120, 114, 122}), u_4, metrics, it, true, null, -1, false);
        }
        // Set even when already true, so a second call sends nothing.
        ln = true;
    }

    @Override
    public void u(com.bytedance.adsdk.ugeno.z.f component, MotionEvent motionEvent) {
        // Null events and every event after the first completed tap are ignored.
        if (motionEvent == null || ln) {
            return;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                d = motionEvent.getDownTime();
                x = motionEvent.getRawX();
                lb = motionEvent.getRawY();
                // The widget is hidden on touch-down, before the tap completes.
                ln();
                break;
            case MotionEvent.ACTION_UP:
                dr = motionEvent.getRawX();
                oe = motionEvent.getRawY();
                // An ACTION_UP with no earlier ACTION_DOWN is reported with the down time and down
                // coordinates still at 0.
                u(motionEvent);
                break;
        }
    }
}
