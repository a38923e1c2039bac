/*
 * Decides which landing-page activity an ad click opens and starts it, either as an explicit
 * activity intent carrying the ad's parameters or, for ads whose j() is 2, as a direct view of the
 * ad's qx() URL. Callers set the object up through the boolean setters and the optional parameter
 * map and URL, then call u(Map), which runs f() to pick the class and u(Class) to launch it.
 * Choosing the video page goes through f(Class), which reads playback progress from the target ci,
 * writes it into the shared map x and records the percentage that u() returns. The launch steps
 * share x and create it wherever it is still null.
 */
package com.bytedance.sdk.openadsdk.core.lb.u.u.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.f;
import com.bytedance.sdk.component.utils.p;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.lb.u.u.u_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.f_2;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.sc_2;
import com.bytedance.sdk.openadsdk.core.ugeno.dr_2;
import com.bytedance.sdk.openadsdk.bridge.view.oe;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class u implements u_2 {
    private r it;
    /**
     * One-shot flag: f() reads and clears it, so the video-page route is considered only on the
     * first f() call after u(boolean).
     */
    private boolean u;
    /**
     * When true, z() fills x with ad fields before launch; otherwise x is sent as it stands.
     */
    private boolean d;
    private Context z;
    /**
     * Parameters copied into the intent as string extras; a map given to f(Map) is written into,
     * not copied.
     */
    private Map<String, Object> x;
    /**
     * When set, f() returns the playable page before any other check.
     */
    private boolean f_3;
    private int oe;
    /**
     * Progress percentage computed by f(Class); Integer.MIN_VALUE until that computation runs.
     */
    private int ln;
    private String dr;
    /**
     * Target object whose type decides the route and supplies progress data.
     */
    private Object ci;
    /**
     * URL sent as a parameter; z() falls back to the ad's qx() when it is empty.
     */
    private String xz;
    /**
     * Lets f(Class) compute the video route with default progress when the target gives none.
     */
    private boolean lb;

    public u(r adInfo, Context context, String slotId, int renderType) {
        this.u = false;
        this.f_3 = false;
        this.ln = Integer.MIN_VALUE;
        this.d = false;
        this.it = adInfo;
        this.z = context;
        this.dr = slotId;
        this.oe = renderType;
    }

    public void f(boolean playable) {
        this.f_3 = playable;
    }

    public void it(boolean collectParams) {
        this.d = collectParams;
    }

    public void u(boolean checkRedirect) {
        this.u = checkRedirect;
    }

    public void z(boolean videoFallback) {
        this.lb = videoFallback;
    }

    // Reads the state of the target and stores it in the parameters.
    private com.bytedance.sdk.openadsdk.core.multipro.f.u it() {
        String key;
        com.bytedance.sdk.openadsdk.core.multipro.f.u multiProcessData = null;
        // Progress data exists only when r.f holds for the ad and a target is set; x must already
        // exist, since the puts below dereference it.
        if (!r.f(this.it) || this.ci == null) {
            return null;
        }
        Object target = this.ci;
        if (target instanceof com.bytedance.sdk.openadsdk.core.multipro.f.u.u_2) {
            multiProcessData = ((com.bytedance.sdk.openadsdk.core.multipro.f.u.u_2) target).s_();
        }
        key = decrypt_string.decrypt(new int[]{38812, 241, 233, 240, 232, 245, 195, 236, 238, 243, 255, 249, 239, 239, 195, 248, 253, 232, 253});
        if (multiProcessData != null) {
            this.x.put(key, multiProcessData.u().toString());
        }
        Object expressTarget = this.ci;
        // Express targets take precedence: their data replaces any entry written above and is
        // returned even when null.
        if (expressTarget instanceof f_2) {
            com.bytedance.sdk.openadsdk.core.multipro.f.u expressData = ((f_2) expressTarget).d();
            if (expressData != null) {
                this.x.put(key, expressData.u().toString());
            }
            return expressData;
        }
        return multiProcessData;
    }

    private void z() {
        String key;
        String value;
        // Runs only when parameter collection is on; without an ad there is nothing to read.
        if (!this.d || this.it == null) {
            return;
        }
        if (this.x == null) {
            this.x = new HashMap();
        }
        // An explicitly set URL wins; an empty one is replaced by the ad's qx().
        if (TextUtils.isEmpty(this.xz)) {
            this.xz = this.it.qx();
        }
        key = decrypt_string.decrypt(new int[]{22038, 99, 100, 122});
        this.x.put(key, this.xz);
        key = decrypt_string.decrypt(new int[]{62236, 123, 121, 127, 119, 115, 67, 117, 120});
        this.x.put(key, this.it.qg());
        key = decrypt_string.decrypt(new int[]{54040, 111, 125, 122, 71, 108, 113, 108, 116, 125});
        this.x.put(key, this.it.wj());
        key = decrypt_string.decrypt(new int[]{33452, 223, 200, 199, 243, 218, 201, 222, 223, 197, 195, 194});
        this.x.put(key, sc_2.f);
        key = decrypt_string.decrypt(new int[]{44241, 176, 181, 184, 181});
        this.x.put(key, this.it.qa());
        key = decrypt_string.decrypt(new int[]{18013, 49, 50, 58, 2, 56, 37, 41, 47, 60});
        this.x.put(key, this.it.lz());
        // A null ql() stores a null value, which u(Class) skips when copying extras.
        value = this.it.ql() == null ? null : this.it.ql().u();
        key = decrypt_string.decrypt(new int[]{44866, 43, 33, 45, 44, 29, 55, 48, 46});
        this.x.put(key, value);
        key = decrypt_string.decrypt(new int[]{57542, 163, 176, 163, 168, 178, 153, 178, 167, 161});
        this.x.put(key, this.dr);
        key = decrypt_string.decrypt(new int[]{48038, 213, 201, 211, 212, 197, 195});
        this.x.put(key, Integer.valueOf(this.oe));
        key = decrypt_string.decrypt(new int[]{47594, 131, 153, 181, 133, 159, 158, 143, 152, 181, 137, 134, 131, 137, 129});
        this.x.put(key, Boolean.TRUE);
        // Hands the filled map and the ad to jq.u once the fixed entries are in place.
        jq.u(this.x, this.it);
    }

    public Class<?> f() {
        // Read and clear first so the flag is consumed even when an earlier branch returns.
        boolean redirect = this.u;
        this.u = false;
        // Checks run in priority order; each failed condition below yields the plain web page, and
        // only an ad passing all of them reaches the video-page choice.
        if (this.f_3) {
            return TTPlayableWebPageActivity.class;
        }
        if (dr_2.ln(this.it)) {
            return TTNativePageActivity.class;
        }
        if (this.ci instanceof oe) {
            return TTWebPageActivity.class;
        }
        if (!r.f(this.it)) {
            return TTWebPageActivity.class;
        }
        if (!redirect) {
            return TTWebPageActivity.class;
        }
        // A target whose m_() returns true keeps the plain web page.
        if (u(this.ci)) {
            return TTWebPageActivity.class;
        }
        if (!jq.ci(this.it)) {
            return TTWebPageActivity.class;
        }
        return f(TTVideoWebPageActivity.class);
    }

    public int u() {
        return this.ln;
    }

    /**
     * True only when the target implements the progress interface and its m_() returns true; any
     * throwable counts as false.
     */
    private static boolean u(Object target) {
        if (target != null && (target instanceof com.bytedance.sdk.openadsdk.core.multipro.f.u.u_2)) {
            try {
                return ((com.bytedance.sdk.openadsdk.core.multipro.f.u.u_2) target).m_();
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    public boolean u(Class cls) {
        String key;
        // Ads with j() equal to 2 bypass the class and parameters and open the ad's qx() URL
        // directly.
        if (this.it.j() == 2) {
            return f(this.it.qx());
        }
        Intent intent = new Intent(this.z, cls);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(this.z instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        key = decrypt_string.decrypt(new int[]{55442, 251, 225, 205, 253, 231, 230, 247, 224, 205, 241, 254, 251, 241, 249});
        intent.putExtra(key, true);
        // z() runs before the copy so collected fields land in the extras; it leaves x null when
        // collection is off, hence the check below.
        z();
        if (this.x == null) {
            this.x = new HashMap();
        }
        // Null values are skipped; every other value is sent as its toString(), so numbers and
        // booleans arrive as strings.
        for (Map.Entry<String, Object> entry : this.x.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                intent.putExtra(entry.getKey(), value.toString());
            }
        }
        // The callback ignores both outcomes, so the method returns true once the start request is
        // handed to f.u.
        f.u(this.z, intent, new f.u() {
            @Override // com.bytedance.sdk.component.utils.f.u
            public void u() {
            }

            @Override // com.bytedance.sdk.component.utils.f.u
            public void u(Throwable throwable) {
            }
        });
        return true;
    }

    public void f(Map<String, Object> params) {
        this.x = params;
    }

    public void u(String url) {
        this.xz = url;
    }

    private boolean f(String url) {
        String action;
        // URLs that p.u rejects are not opened, and an unparsable URI also returns false before
        // any launch.
        if (!p.u(url)) {
            return false;
        }
        action = decrypt_string.decrypt(new int[]{62195, 146, 157, 151, 129, 156, 154, 151, 221, 154, 157, 135, 150, 157, 135, 221, 146, 144, 135, 154, 156, 157, 221, 165, 186, 182, 164});
        Intent intent = new Intent(action);
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }
        if (!(this.z instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        f.u(this.z, intent, null);
        return true;
    }

    @Override // com.bytedance.sdk.openadsdk.core.lb.u.u.u_2
    public boolean u(Map<String, Object> map) {
        // The map argument is not used; without an ad the click is not handled.
        if (this.it == null) {
            return false;
        }
        return u(f());
    }

    // Picks the scroll page when the progress passes the ad's limit.
    private Class f(Class cls) {
        String key;
        // it() writes into x, so the map must exist before it is called.
        if (this.x == null) {
            this.x = new HashMap();
        }
        com.bytedance.sdk.openadsdk.core.multipro.f.u multiProcessData = it();
        if (multiProcessData != null) {
            Map<String, Object> map = this.x;
            // Stores the data's it value whatever class is being chosen.
            key = decrypt_string.decrypt(new int[]{2821, 115, 108, 97, 96, 106, 90, 108, 118, 90, 100, 112, 113, 106, 90, 117, 105, 100, 124});
            map.put(key, multiProcessData.it);
        }
        if (!TTVideoWebPageActivity.class.equals(cls)) {
            return cls;
        }
        // Without progress data the video route is computed only when fallback is enabled.
        if (multiProcessData != null || this.lb) {
            try {
                int i = 100;
                if (multiProcessData != null) {
                    // Percentage of x over ci: x 3000 and ci 10000 give 30; a zero ci makes the
                    // float division infinite or NaN, which casts to Integer.MAX_VALUE or 0.
                    i = (int) ((float) multiProcessData.x / multiProcessData.ci * 100.0f);
                } else {
                    // Fallback data marks progress as complete, and i stays 100.
                    multiProcessData = new com.bytedance.sdk.openadsdk.core.multipro.f.u();
                    multiProcessData.x = 100L;
                    multiProcessData.u = true;
                    multiProcessData.it = jq.um(this.it);
                    Map<String, Object> map2 = this.x;
                    key = decrypt_string.decrypt(new int[]{6083, 174, 182, 175, 183, 170, 156, 179, 177, 172, 160, 166, 176, 176, 156, 167, 162, 183, 162});
                    map2.put(key, multiProcessData.u().toString());
                }
                // Recorded before the limit checks, so u() reports it even when the plain video
                // page is chosen.
                this.ln = i;
                // A limit of 0 picks the scroll page outright; a positive limit needs progress
                // above it and jq.um true, so with limit 50 a progress of 60 scrolls and 30 keeps
                // the video page.
                if (this.it.sx() == 0) {
                    return TTVideoScrollWebPageActivity.class;
                }
                if (this.it.sx() > 0 && i > this.it.sx() && jq.um(this.it)) {
                    return TTVideoScrollWebPageActivity.class;
                }
            } catch (Throwable t) {
            }
            // A throwable or a failed limit check keeps the class passed in.
            return cls;
        }
        return cls;
    }
}
