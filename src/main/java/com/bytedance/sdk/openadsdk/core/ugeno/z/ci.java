/*
 * Builds an ad view from a template for the given material and routes its click events back to a
 * render listener. f(listener) first fills and registers a data manager through i(), then builds
 * the template tree into z_3 and looks up two widgets, m and c, whose ids depend on jq.f(ln).
 * Build failures are reported to the listener as codes 139, 140 or 141. Click events enter through
 * u(view, svg, it): two svg values are deferred behind a check on ns, and every other event goes
 * straight to f. f maps the event type to a trigger number and sends the click info to the
 * listener held in dr.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.z;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.tree.dr;
import com.bytedance.adsdk.ugeno.tree.ns;
import com.bytedance.adsdk.ugeno.tree.p;
import com.bytedance.adsdk.ugeno.trigger.f_2;
import com.bytedance.sdk.component.adexpress.render.lb;
import com.bytedance.sdk.component.adexpress.render.x;
import com.bytedance.sdk.openadsdk.core.cache.a;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.adconfig.st;
import com.bytedance.sdk.openadsdk.core.adconfig.vy;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ci extends z {

    /**
     * Widget looked up from the built tree in f(listener); stays null if the tree was not built,
     * and the text update method then does nothing.
     */
    private com.bytedance.adsdk.ugeno.z.f c;
    /**
     * Second widget from the same lookup. It is only ever made visible, and only when it is a
     * component.f.u.
     */
    private com.bytedance.adsdk.ugeno.z.f m;

    public ci(Context context, r materialMeta, com.bytedance.sdk.openadsdk.core.ugeno.z.u templateConfig, ViewGroup parent) {
        super(context, materialMeta, templateConfig, parent);
    }


    @Override
    public void f(x listener) {
        // The data manager is registered before the tree is built below, so the template's values
        // are in place when it is built.
        i();
        // The casts pick two different overloads, registering this object once as ns and once as
        // p.
        u.u((ns) this);
        u.u((p) this);
        vy metaInfo = ln.hp();

        try {
            // Cache extra data is passed only when meta info exists; otherwise the build gets
            // null.
            if (metaInfo != null) {
                JSONObject cacheExtra = metaInfo.ci();
                z_3 = u.u(it, ci_3, cacheExtra);
            } else {
                z_3 = u.u(it, ci_3, null);
            }
            String ugenId = jq.f(ln);
            // m and c are set only after a successful build, and the pair of ids looked up is
            // chosen by whether ugenId equals one fixed string.
            if (z_3 != null) {
                if (TextUtils.equals(ugenId, decrypt_string.decrypt(new int[]{6542, 252, 235, 249, 239, 252, 234, 235, 234, 209,
                        248, 231, 234, 235, 225}))) {
                    m = z_3.it(decrypt_string.decrypt(new int[]{44602, 104, 108, 121, 85, 79, 84, 78, 94, 85, 77,
                            84}));
                    c = z_3.it(decrypt_string.decrypt(new int[]{26915, 113, 117, 112, 72, 74, 83}));
                } else {
                    m = z_3.it(decrypt_string.decrypt(new int[]{60552, 206, 222, 203, 231, 253, 230, 252, 236,
                            231, 255, 230}));
                    c = z_3.it(decrypt_string.decrypt(new int[]{12756, 146, 130, 135, 191, 189, 164}));
                }
            }
            x.kd().f();
            x.kd().z();
        } catch (UnsatisfiedLinkError error) {
            if (listener != null) {
                listener.u(139, decrypt_string.decrypt(new int[]{62389, 192, 210, 208, 219, 149, 204, 218, 210, 212, 149, 198, 218,
                        149, 217, 218, 212, 209, 149, 211, 212, 220, 217}));
            }
        } catch (NoClassDefFoundError error) {
            if (listener != null) {
                listener.u(140, decrypt_string.decrypt(new int[]{8339, 230, 244, 246, 253, 179, 253, 252, 179, 240, 255, 242,
                        224, 224, 179, 247, 246, 245, 179, 245, 252, 230, 253, 247, 179, 246, 225, 225, 252, 225}));
            }
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.u(141, decrypt_string.decrypt(new int[]{20432, 165, 183, 181, 190, 240, 191, 164, 184, 181, 162,
                        240, 182, 177, 185, 188}));
            }
        }
    }

    /**
     * A null trigger is ignored. For the two svg values the click is only dispatched later, inside
     * the a.u callback, and only if ns still holds a referent that a.u accepts; every other svg
     * dispatches at once.
     */
    @Override
    public void u(com.bytedance.adsdk.ugeno.z.f view, String svg, f_2.u it) {
        if (it == null) {
            return;
        }
        if (TextUtils.equals(svg, decrypt_string.decrypt(new int[]{52593, 2, 25, 16, 26, 20}))
                || TextUtils.equals(svg, decrypt_string.decrypt(new int[]{62582, 2, 1, 31, 5, 2}))) {
            if (ns == null || ns.get() == null) {
                return;
            }
            a.u(ns, new com.bytedance.sdk.openadsdk.core.f.z() {
                @Override
                public void u() {
                    // Checked again inside the callback, because the referent may be gone by the
                    // time the callback runs.
                    if (ci.this.ns == null || ci.this.ns.get() == null) {
                        return;
                    }
                    if (a.u(ci.this.ns.get())) {
                        ci.u(ci.this, view, svg, it);
                    }
                }
            });
            return;
        }
        f(view, svg, it);
    }

    @Override
    public JSONObject lb() {
        return x.z();
    }

    /**
     * optJSONObject returns null when the key is missing, so callers must handle null.
     */
    @Override
    public JSONObject u() {
        return x.z().optJSONObject(decrypt_string.decrypt(new int[]{35686, 30, 50, 3, 11, 22, 10, 7, 18, 3}));
    }

    /**
     * Index 0 decides whether m is shown. If text equals a fixed string or isShowTime is true, m
     * is hidden and detached; otherwise m shows text when it is a component.u.u. Any other index
     * only updates the text and shows m.
     */
    @Override
    public void u(CharSequence text, int rValue, int index, boolean isShowTime) {
        if (m == null) {
            return;
        }
        if (index == 0) {
            if (TextUtils.equals(text, decrypt_string.decrypt(new int[]{1349, 117})) || isShowTime) {
                if (m != null) {
                    m.f(View.GONE);
                    // Removing m from its parent takes it out of the layout entirely, not just
                    // hides it; a widget with no parent is only hidden.
                    ViewGroup parentView = (ViewGroup) m.dr().getParent();
                    if (parentView != null) {
                        parentView.removeView(m.dr());
                    }
                }
            } else if (m instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.u.u) {
                m.f(View.VISIBLE);
                ((com.bytedance.sdk.openadsdk.core.ugeno.component.u.u) m).x(String.valueOf(text));
            }

            // c is made visible on every index-0 call, whichever branch above ran.
            if (c instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.f.u) {
                c.f(View.VISIBLE);
            }

        } else {
            if (m instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.u.u) {
                ((com.bytedance.sdk.openadsdk.core.ugeno.component.u.u) m).x(String.valueOf(text));
                m.f(View.VISIBLE);
            }
        }
    }

    @Override
    public com.bytedance.adsdk.ugeno.z.f it() {
        if (z_3 == null) {
            return null;
        }
        return z_3.it(decrypt_string.decrypt(new int[]{39017, 63, 0, 13, 12, 6, 63, 90}));
    }

    /**
     * The event type string selects the trigger number. For example, the first constant gives 10,
     * two different strings both give 4, and any unmatched type gives 0.
     */
    private void f(com.bytedance.adsdk.ugeno.z.f view, String svg, f_2.u it) {
        String type = it.f();
        // 根据事件类型确定点击类型
        int triggerType;
        if (type.equals(decrypt_string.decrypt(new int[]{12675, 236, 243, 230, 237, 194, 243, 243, 211, 230, 241,
                238, 234, 240, 240, 234, 236, 237}))) {
            triggerType = 10;
        } else if (type.equals(decrypt_string.decrypt(new int[]{4575, 176, 175, 186, 177, 143, 173, 182, 169, 190, 188,
                166}))) {
            triggerType = 7;
        } else if (type.equals(decrypt_string.decrypt(new int[]{14459, 11, 26, 14, 8, 30, 45, 18, 31, 30, 20}))) {
            triggerType = 4;
        } else if (type.equals(decrypt_string.decrypt(new int[]{12381, 46, 54, 52, 45}))) {
            triggerType = 6;
        } else if (type.equals(decrypt_string.decrypt(new int[]{20034, 33, 46, 45, 49, 39}))) {
            triggerType = 8;
        } else if (type.equals(decrypt_string.decrypt(new int[]{36104, 103, 120, 109, 102, 73, 120, 120, 78, 125, 102,
                107, 124, 97, 103, 102}))) {
            triggerType = 12;
        } else if (type.equals(decrypt_string.decrypt(new int[]{12439, 225, 254, 243, 242, 248, 212, 248, 249, 227, 229,
                248, 251}))) {
            triggerType = 4;
        } else if (type.equals(decrypt_string.decrypt(new int[]{52348, 31, 19, 18, 10, 25, 14, 8}))) {
            triggerType = 2;
        } else if (type.equals(decrypt_string.decrypt(new int[]{60680, 101, 125, 124, 109, 94, 97, 108, 109, 103}))) {
            triggerType = 5;
        } else if (type.equals(decrypt_string.decrypt(new int[]{49215, 80, 79, 90, 81, 126, 79, 79, 111, 80, 83, 86, 92,
                70}))) {
            triggerType = 9;
        } else if (type.equals(decrypt_string.decrypt(new int[]{17444, 64, 77, 87, 72, 77, 79, 65}))) {
            triggerType = 3;
        } else {
            triggerType = 0;
        }
        // The click info combines values read from xz_3 with the view's own ub() value.
        st.u clickInfoBuilder = new st.u()
                .it(xz_3.ns())
                .z(xz_3.p())
                .f(xz_3.i())
                .u(xz_3.m())
                .u(view.ub())
                .f(xz_3.d())
                .u(xz_3.xz());

        JSONObject extra = new JSONObject();

        // The same two svg values that u(view, svg, it) defers add a flag of 1 to the extra data.
        if (TextUtils.equals(svg, decrypt_string.decrypt(new int[]{43012, 119, 108, 101, 111, 97}))
                || TextUtils.equals(svg, decrypt_string.decrypt(new int[]{7431, 115, 112, 110, 116, 115}))) {
            // A failed put is ignored, so the click is still dispatched without the flag.
            try {
                extra.put(decrypt_string.decrypt(new int[]{6732, 47, 35, 34, 58, 41, 62, 56, 13, 47, 56, 37, 35, 34, 24,
                        53, 60, 41}), 1);
            } catch (Throwable ignored) {

            }
        }

        View nativeView = view.dr();
        try {
            // Only a TextView whose text contains a fixed substring adds the boolean flag; other
            // views send the extra data unchanged.
            if (nativeView instanceof TextView) {
                CharSequence text = ((TextView) nativeView).getText();
                if (text != null) {
                    String textContent = text.toString();
                    if (textContent.contains(decrypt_string.decrypt(new int[]{36294, 115661, 66235}))) {
                        extra.put(decrypt_string.decrypt(new int[]{55347, 90, 64, 108, 80, 92, 94, 67, 95, 90, 82, 93, 71,
                                108, 87, 92, 68, 93, 95, 92, 82, 87}), true);
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        clickInfoBuilder.u(extra);

        st clickInfo = clickInfoBuilder.u();

        // dr is read once, so the null check and the call use the same reference.
        lb renderListener = dr;
        if (renderListener != null) {
            renderListener.u(nativeView, triggerType, clickInfo);
        }
    }

    /**
     * Collects screen and container sizes, a device JSON object, a string map, a string and two
     * more JSON objects into one map. It attaches f_3, it and ci_3 to a new data manager and
     * registers that manager under a fixed key. Boxed sizes may be null and are stored as they
     * come.
     */
    private void i() {
        dr dataManager = new dr();

        Map<String, Object> map = new HashMap<>();
        // 填充模板数据
        Integer screenWidth = x.m();
        map.put(decrypt_string.decrypt(new int[]{64378, 9, 18, 27, 17, 31, 37, 12, 27, 22, 15, 31}), screenWidth);
        Integer screenHeight = x.uy();
        map.put(decrypt_string.decrypt(new int[]{15214, 13, 15, 2, 13, 27, 2, 15, 26, 7, 1, 0, 49, 3, 11, 26, 6, 1, 10}),
                screenHeight);
        Integer containerWidth = x.b();
        map.put(decrypt_string.decrypt(new int[]{42216, 154, 135, 156, 137, 156, 129, 135, 134, 183, 137, 134, 143, 132,
                141}), containerWidth);
        Integer containerHeight = x.st();
        map.put(decrypt_string.decrypt(new int[]{61346, 193, 195, 206, 193, 215, 206, 195, 214, 203, 205, 204, 253, 207,
                199, 214, 202, 205, 198, 253, 214, 213, 203, 209, 214}), containerHeight);

        JSONObject device = x.t();
        map.put(decrypt_string.decrypt(new int[]{40438, 130, 129, 159, 133, 130, 169, 149, 153, 152, 144, 159, 145}),
                device);

        Map<String, String> lp = x.xz();
        map.put(decrypt_string.decrypt(new int[]{27634, 155, 159, 147, 149, 151, 173, 155, 156, 148, 157}), lp);

        String vid = x.i();
        map.put(decrypt_string.decrypt(new int[]{61020, 63, 61, 63, 52, 57, 3, 56, 53, 46}), vid);

        JSONObject ai = x.oz();
        map.put(decrypt_string.decrypt(new int[]{40215, 100, 127, 118, 124, 114, 72, 126, 121, 99, 114, 101, 118, 116,
                99, 72, 116, 120, 121, 113}), ai);

        JSONObject appInfo = x.um();
        map.put(decrypt_string.decrypt(new int[]{1324, 88, 91, 69, 95, 88, 115, 69, 66, 88, 73, 94, 77, 79, 88, 115, 79,
                67, 66, 74}), appInfo);

        dataManager.u(map);

        dataManager.u(f_3);
        dataManager.u(it);
        dataManager.f(ci_3);

        u.u(decrypt_string.decrypt(new int[]{25231, 238, 235}), dataManager);
    }


    /**
     * Static forwarder used by the anonymous callback in u(view, svg, it) to reach the private f.
     */
    public static void u(ci splash, com.bytedance.adsdk.ugeno.z.f view, String svg, f_2.u it) {
        splash.f(view, svg, it);
    }
}
