/*
 * Tracks two values, a required watch time in seconds (gi) and a threshold (jq), loaded in lb(),
 * and uses them to work out remaining seconds and to update the labels and flags on um_3 each time
 * o() runs. u(boolean) creates a layout.u and hands it the iu object built in the constructor.
 * Several overrides cast dr_3 to that layout type without checking, so they rely on u(boolean)
 * having run first. Most branches turn on dr_2.ci, dr_2.it and dr_2.z for the ad, which pick
 * between a path whose time is capped at 27 seconds and an uncapped one. The flow built by
 * u(callback) forwards both callback events, and its u() event then calls u_4.so() unless the
 * layout holds it back.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.ci;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.cache.um;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.adconfig.t;
import com.bytedance.sdk.openadsdk.core.ugeno.dr_2;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class xz extends com.bytedance.sdk.openadsdk.core.component.reward.ci.u {

    private com.bytedance.sdk.openadsdk.core.xz.ci iu;
    public int gi = 0;
    public int jq = 0;

    /**
     * True only when adInfo.xz() is 1 and t.u accepts the ad; t.u is not called when the first
     * test fails.
     */
    public static boolean u(r adInfo) {
        return adInfo.xz() == 1 && t.u(adInfo);
    }

    public xz(TTBaseVideoActivity activity, r adInfo) {
        super(activity, adInfo);
        // Each instance builds its own iu from the ad and calls u(true) on it before any layout
        // receives it.
        iu = new com.bytedance.sdk.openadsdk.core.xz.ci(adInfo);
        iu.u(true);
    }

    @Override
    public int cc() {
        if (st.cc() && t.u(f_3)) {
            return 0;
        }
        // gi stays 0 until lb() has run, so no remaining time is reported before that.
        if (gi == 0) {
            return 0;
        }
        int remaining;
        // Capped path: gi is scaled by f_3.tp() as a percent, then capped at 27 seconds. For
        // example, gi 30 and tp 50 give 15.0; with nf() at 8 that leaves 7. If tp is 100, 30 is
        // capped to 27.
        if (!dr_2.ci(f_3) && !dr_2.it(f_3)) {
            int progressPercent = f_3.tp();
            float cappedSeconds = Math.min(gi * progressPercent / 100.0f, 27f);
            remaining = Math.max((int) cappedSeconds - nf(), 0);
        } else {
            // For ci or it ads the full gi counts, with no scaling or cap.
            remaining = Math.max(gi - nf(), 0);
        }
        return remaining;
    }

    @Override
    public void ci(boolean isLocked) {
        super.ci(isLocked);
        // The layout is told about the lock state only for it ads.
        if (dr_2.it(f_3)) {
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).f(isLocked);
        }
    }

    @Override
    public View dr() {
        FrameLayout container = new FrameLayout(u_4);
        container.setId(2114387959);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void f(boolean isPlaying) {
        super.f(isPlaying);
        // iu.z() runs on every play state change, whether isPlaying is true or false.
        iu.z();
        if (dr_3 instanceof com.bytedance.sdk.openadsdk.core.component.reward.layout.u) {
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).dr();
        }
    }

    @Override
    public void hf() {
        dr_3.ci(0);
        um_3.u(true);

        if (dr_2.it(f_3)) {
            um_3.ci(true);
        }
        // The flag passed to um_3.f is forced to false for ci and it ads; otherwise it comes from
        // f_3.sv().
        if (dr_2.ci(f_3) || dr_2.it(f_3)) {
            um_3.f(false);
        } else {
            um_3.f(f_3.sv());
        }

        if (dr_2.z(f_3)) {
            um_3.z(true);
            um_3.ci(true);
            // The label joins the played seconds from iu() with one of two suffixes chosen by p.
            final int videoPlayedSeconds = iu();
            final String playedSecondsText = videoPlayedSeconds + decrypt_string.decrypt(new int[]{40828, 15})
                    + (p ? decrypt_string.decrypt(new int[]{51537, 105823, 105150, 86487, 105095, 102407, 105440}) : decrypt_string.decrypt(new int[]{63815}));
            um_3.u(p, playedSecondsText, null, true, true);
        } else {
            um_3.ci(false);
            um_3.u(false, null, null, true, true);
        }
    }

    @Override
    public void i() {
        super.i();
        if (dr_3 instanceof com.bytedance.sdk.openadsdk.core.component.reward.layout.u
                && ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).ln()) {
            // iu.it() runs only when the layout reports ln(); dr_3.oe() runs in every case.
            iu.it();
        }
        dr_3.oe();
    }

    @Override
    public void lb() {
        super.lb();
        com.bytedance.sdk.openadsdk.core.playable.it.u().u(f_3);
        // gi falls back to 30 when there is no render info, when its JSON is null, or when optInt
        // cannot find or read the key.
        if (dr_2.ci(f_3) || dr_2.it(f_3)) {
            com.bytedance.sdk.openadsdk.core.ugeno.oe.u renderInfo = f_3.p();
            gi = 30;
            if (renderInfo != null) {
                JSONObject rewardInfo = renderInfo.z();
                if (rewardInfo != null) {
                    gi = rewardInfo.optInt(decrypt_string.decrypt(new int[]{41302, 36, 51, 33, 55, 36, 50, 9, 34, 63, 59, 51}), 30);
                }
            }
        } else {
            gi = um.x(f_3);
        }
        // jq is loaded for every ad type, whichever branch set gi.
        jq = um.lb(f_3);

    }

    @Override
    public void o() {
        final int elapsed = nf();
        final int remaining = Math.max(0, gi - elapsed);
        // When st.cc() is true the label updates are skipped, but the u_4 and layout calls below
        // still run.
        if (!st.cc()) {
            // The branch order matters. Reaching gi comes first; next, jq >= gi shows only the
            // count with both flags false. For example, gi 30, jq 30 and elapsed 10 show "20".
            if (elapsed >= gi) {
                if (dr_2.z(f_3)) {
                    um_3.u(p,
                            p ? decrypt_string.decrypt(new int[]{3252, 103474, 89954, 93860, 89643})
                                    : decrypt_string.decrypt(new int[]{53504}),
                            null, true, true);
                } else {
                    um_3.u(false, null, null, true, true);
                }
                // u_4.b() is called again on every later tick once elapsed has reached gi.
                u_4.b();
            } else if (jq >= gi) {
                um_3.u(false, String.valueOf(remaining), null, false, false);
            } else if (dr_2.z(f_3)) {
                // The fourth argument becomes true only once elapsed has reached jq.
                um_3.u(p, remaining + decrypt_string.decrypt(new int[]{36299, 184})
                        + (p ? decrypt_string.decrypt(new int[]{45485, 124323, 123458, 76075, 123515, 125179, 123676}) : decrypt_string.decrypt(new int[]{53504})), null, jq <= elapsed, true);
            } else if (dr_2.ci(f_3) || dr_2.it(f_3)) {

                // For ci and it ads nothing is shown before jq; from then on the labels are
                // cleared on each tick.
                if (elapsed >= jq) {
                    um_3.u(false, null, null, true, true);
                }
            } else {
                if (elapsed >= jq) {
                    um_3.u(false, String.valueOf(remaining),
                            decrypt_string.decrypt(new int[]{14796, 111679, 112139}), false, true);
                } else {
                    // With gi 30, jq 5 and elapsed 2 this shows "28", and the second text begins
                    // with 3.
                    um_3.u(false, String.valueOf(remaining),
                            jq - elapsed + decrypt_string.decrypt(new int[]{7131, 168, 85973, 84020, 103976, 103452}), false, false);
                }
            }
        }

        u_4.z(0);

        if (dr_2.ci(f_3)) {
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).u(remaining);
        }
        // x() is called on every tick where remaining is 0, not just the first one.
        if (remaining == 0 && dr_3 instanceof com.bytedance.sdk.openadsdk.core.component.reward.layout.u) {
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).x();
        }
    }

    @Override
    public void p() {
        super.p();
    }

    @Override
    public boolean sc() {
        // Returns false while iu() is above zero. Otherwise, for ci ads, the layout is first given
        // 0, and then true is returned.
        if (iu() > 0) {
            return false;
        } else {
            if (dr_2.ci(f_3)) {
                ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).u(0);
            }
            return true;
        }
    }

    @Override
    public int ub() {
        // f gives 6 for z ads and 7 for all others.
        return f(f_3);
    }

    @Override
    public boolean ln() {
        return false;
    }

    @Override
    public boolean nj() {
        return false;
    }

    @Override
    public boolean so() {
        return false;
    }

    @Override
    public boolean xs() {
        return false;
    }

    @Override
    public void um() {
        super.um();
    }

    @Override
    public void uy() {
        if (dr_2.it(f_3)) {
            // For it ads, if the layout's z() is true this call ends there: it calls u(false) on
            // the layout and does not call super.uy().
            if (((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).z()) {
                ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).u(false);
                return;
            }
        }
        super.uy();
    }

    @Override
    public int x(boolean isIgnoreReward) {
        // Same early exits as cc(), but gi itself is capped at 27 with no percent scaling. For
        // example, gi 40 and nf() 5 give 22.
        if (st.cc() && t.u(f_3)) {
            return 0;
        }
        if (gi == 0) {
            return 0;
        }
        int remaining;
        if (!dr_2.ci(f_3) && !dr_2.it(f_3)) {
            remaining = Math.min(gi, 27);
            final int elapsed = nf();
            return Math.max(remaining - elapsed, 0);
        } else {
            remaining = gi;
            final int elapsed = nf();
            return Math.max(remaining - elapsed, 0);
        }
    }

    @Override
    public void z(boolean isAlphaEffect) {
        super.z(isAlphaEffect);
        if (dr_3 instanceof com.bytedance.sdk.openadsdk.core.component.reward.layout.u) {
            if (((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).ln()) {
                // The time left is read from the layout's AtomicInteger and passed to iu only when
                // the layout reports ln(); lb() runs either way.
                final AtomicInteger remainingTime = ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).ci();
                iu.u(remainingTime.get());
            }
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).lb();
        }
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.f u(boolean isEndCard) {
        // This assignment is what makes the later casts of dr_3 succeed.
        dr_3 = new com.bytedance.sdk.openadsdk.core.component.reward.layout.u(u_4, f_3, isEndCard, iu, um_3);
        return dr_3;
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.component.reward.it.f.u u(com.bytedance.sdk.openadsdk.core.component.reward.it.oe callback) {
        // Both u_4 calls run before the flow object is built.
        u_4.xs();
        u_4.oj();
        com.bytedance.sdk.openadsdk.core.component.reward.it.u flow = new com.bytedance.sdk.openadsdk.core.component.reward.it.lb(u_4, f_3);
        flow.u(st.oz());
        flow.u(qp());

        return flow.f(new com.bytedance.sdk.openadsdk.core.component.reward.it.oe() {
            @Override
            public void f() {
                if (callback != null) {
                    callback.f();
                }
            }

            @Override
            public void u() {
                if (callback != null) {
                    callback.u();
                }
                // For it ads whose layout reports it(), u_4.so() is skipped.
                if (dr_2.it(xz.this.f_3)
                        && ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) xz.this.dr_3).it()) {
                    return;
                }
                xz.this.u_4.so();
            }
        });
    }

    public static int f(r adInfo) {
        return dr_2.z(adInfo) ? 6 : 7;
    }

    @Override
    public void z() {
        um_3.u(View.INVISIBLE);
        dr_3.z(true);

        // Only ci and it ads pass their remaining seconds, floored at 0, to the layout.
        if (dr_2.ci(f_3) || dr_2.it(f_3)) {
            ((com.bytedance.sdk.openadsdk.core.component.reward.layout.u) dr_3).u(Math.max(0, gi - nf()));
        }
        u_4.f(true, true);
        mk();
    }
}
