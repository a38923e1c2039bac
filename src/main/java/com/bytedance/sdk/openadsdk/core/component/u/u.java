/*
 * Turns ad-load requests into lists of native ad objects for callers. Each public loader records
 * the start time and creates a fresh event, copying a value from the callback into it when the
 * callback is the base callback type. It then passes the slot, the event, a numeric type (6, 5 or
 * 9) and a continuation object to the shared f_3 dependency. The three private handlers take the
 * response, wrap each ad whose on() holds into a z or f object, run a video step for qualifying
 * ads, and report either the list or an error code. The static forwarders give other code a way to
 * call those private handlers on a given instance, and u() hands out one shared instance.
 */
package com.bytedance.sdk.openadsdk.core.component.u;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.it;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.ey_2;
import com.bytedance.sdk.openadsdk.core.oe_2;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.adconfig.w;
import com.bytedance.sdk.openadsdk.core.adconfig.yj;
import com.bytedance.sdk.openadsdk.storage.oe;
import com.bytedance.sdk.openadsdk.bridge.view.d;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class u {
    /**
     * Obtained once from ag_2.u() in the constructor; all three public loaders issue their
     * requests through it.
     */
    private final ey_2 f_3;
    /**
     * volatile so that the double-checked read in u() sees a fully constructed instance when
     * another thread created it.
     */
    private static volatile u u_4;

    private u() {
        this.f_3 = ag_2.u();
    }

    /**
     * Lets code outside this class invoke the private handler f on the given instance, passing
     * every argument through unchanged.
     */
    public static void f(u loader,
                         com.bytedance.sdk.openadsdk.core.oz.u adResponse,
                         Context context,
                         com.bytedance.sdk.openadsdk.m.f.z.f adSlot,
                         long startTime,
                         com.bytedance.sdk.openadsdk.oz.u.f.u.z callback,
                         com.bytedance.sdk.openadsdk.core.oz.f eventRecord) {
        loader.f(adResponse, context, adSlot, startTime, callback, eventRecord);
    }

    /**
     * Same pattern for the handler that builds f objects; Java picks this overload or the one
     * below purely by the static type of the callback.
     */
    public static void u(u loader,
                         com.bytedance.sdk.openadsdk.core.oz.u adResponse,
                         Context context,
                         com.bytedance.sdk.openadsdk.m.f.z.f adSlot,
                         long startTime,
                         com.bytedance.sdk.openadsdk.oz.u.f.u.f callback,
                         com.bytedance.sdk.openadsdk.core.oz.f eventRecord) {
        loader.u(adResponse, context, adSlot, startTime, callback, eventRecord);
    }

    /**
     * Routes a z-typed callback to the handler that builds z objects with type 5.
     */
    public static void u(u loader,
                         com.bytedance.sdk.openadsdk.core.oz.u adResponse,
                         Context context,
                         com.bytedance.sdk.openadsdk.m.f.z.f adSlot,
                         long startTime,
                         com.bytedance.sdk.openadsdk.oz.u.f.u.z callback,
                         com.bytedance.sdk.openadsdk.core.oz.f eventRecord) {
        loader.u(adResponse, context, adSlot, startTime, callback, eventRecord);
    }

    /**
     * startTime is captured before the request is issued and travels in the u$2 continuation
     * together with the callback, context and slot.
     */
    public void f(Context context, com.bytedance.sdk.openadsdk.m.f.z.f adSlot, com.bytedance.sdk.openadsdk.oz.u.f.u.z callback) {
        long startTime = System.currentTimeMillis();
        yj event = new yj();

        // Only callbacks of the base callback type contribute a value to event.dr; any other
        // callback, or null, leaves the field at its default.
        if (callback != null && callback instanceof com.bytedance.sdk.openadsdk.core.u.f) {
            com.bytedance.sdk.openadsdk.core.u.f baseCallback =
                    (com.bytedance.sdk.openadsdk.core.u.f) callback;
            event.dr = baseCallback.u();
        }

        f_3.u(adSlot, event, 6, new u$2(this, callback,
                context, adSlot, startTime));
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static u u() {
        if (u_4 == null) {
            synchronized (u.class) {
                if (u_4 == null) {
                    u_4 = new u();
                }
            }
        }
        return u_4;
    }

    /**
     * Handles the type-6 response. For example, a response of three ads where two pass on() yields
     * a list of two z objects passed to callback.u. If none pass, the caller gets -4 even though
     * the response itself was not empty.
     */
    private void f(com.bytedance.sdk.openadsdk.core.oz.u response, Context context, com.bytedance.sdk.openadsdk.m.f.z.f slot, long startTime,
                   com.bytedance.sdk.openadsdk.oz.u.f.u.z callback, com.bytedance.sdk.openadsdk.core.oz.f event) {
        // An absent or empty ad list ends with -3: the callback receives the code and its message
        // from oe_2.u, and the event records the same code before it goes to the static reporter.
        if (response.f() == null || response.f().isEmpty()) {
            callback.u(-3, oe_2.u(-3));
            event.u(-3);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
            return;
        }

        List<r> ads = response.f();
        List<d> nativeAds = new ArrayList<>(ads.size());
        for (r ad : ads) {
            // Ads failing on() are left out of the returned list but still go through the video
            // step below.
            if (ad.on()) {
                z nativeView = new z(context, ad,
                        6, slot);
                nativeAds.add(nativeView);
            }

            // The video step runs for ads that fail r.u or pass oe.u. They also need a non-empty
            // w.u value and an id from jq.d that passes ag_2.f().it while ag_2.f().wj() holds.
            if (!r.u(ad) || oe.u(ad)) {
                if (!TextUtils.isEmpty(w.u(ad))) {
                    int adIdStr = jq.d(ad);
                    if (ag_2.f().it(String.valueOf(adIdStr))
                            && ag_2.f().wj()) {
                        // p and i can each return null for an ad, so each is checked before ci(1)
                        // is set on it.
                        if (w.p(ad) != null) {
                            w.p(ad).ci(1);
                        }

                        if (w.i(ad) != null) {
                            w.i(ad).ci(1);
                        }

                        // The video info receives the ad and the scene mode under two keys.
                        // sceneMode stays 0 when no slot was given, and the info is then handed on
                        // with a null second argument.
                        it videoInfo = w.u(4, ad);
                        videoInfo.u(decrypt_string.decrypt(new int[]{62404, 169, 165, 176, 161, 182, 173, 165, 168, 155, 169, 161, 176, 165}), ad);
                        int sceneMode = 0;
                        if (slot != null) {
                            sceneMode = slot.oz();
                        }

                        videoInfo.u(decrypt_string.decrypt(new int[]{62539, 42, 47, 20, 56, 39, 36, 63}), sceneMode);
                        com.bytedance.sdk.openadsdk.core.video.it.f.u(videoInfo,
                                (com.bykv.vk.openvk.component.video.api.ci.u.u_2) null);
                    }
                }
            }
        }

        // Only the first entry of the response is passed along with startTime, whether or not that
        // ad passed on() and was kept.
        if (!nativeAds.isEmpty()) {
            com.bytedance.sdk.openadsdk.core.xz.z.f(ads.get(0),
                    jq.f(slot.oz()), startTime);
            callback.u(nativeAds);
        } else {
            callback.u(-4, oe_2.u(-4));
            event.u(-4);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
        }
    }

    public void u(Context context, com.bytedance.sdk.openadsdk.m.f.z.f slot, com.bytedance.sdk.openadsdk.oz.u.f.u.z callback) {
        long startTime = System.currentTimeMillis();
        yj event = new yj();

        if (callback != null && callback instanceof com.bytedance.sdk.openadsdk.core.u.f) {
            com.bytedance.sdk.openadsdk.core.u.f baseCallback =
                    (com.bytedance.sdk.openadsdk.core.u.f) callback;
            event.dr = baseCallback.u();
        }

        f_3.u(slot, event, 5, new u$1(this, callback,
                context, slot, startTime));
    }

    /**
     * Same steps as the type-6 handler, except that kept ads are built as z objects with type 5.
     */
    private void u(com.bytedance.sdk.openadsdk.core.oz.u response, Context context, com.bytedance.sdk.openadsdk.m.f.z.f slot, long startTime,
                   com.bytedance.sdk.openadsdk.oz.u.f.u.z callback, com.bytedance.sdk.openadsdk.core.oz.f event) {
        if (response.f() == null || response.f().isEmpty()) {
            callback.u(-3, oe_2.u(-3));
            event.u(-3);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
            return;
        }

        List<r> ads = response.f();
        List<d> nativeAds = new ArrayList<>(ads.size());
        for (r ad : ads) {
            if (ad.on()) {
                z nativeView = new z(context, ad,
                        5, slot);
                nativeAds.add(nativeView);
            }

            if (!r.u(ad) || oe.u(ad)) {
                if (!TextUtils.isEmpty(w.u(ad))) {
                    int adIdStr = jq.d(ad);
                    if (ag_2.f().it(String.valueOf(adIdStr))
                            && ag_2.f().wj()) {
                        if (w.p(ad) != null) {
                            w.p(ad).ci(1);
                        }

                        if (w.i(ad) != null) {
                            w.i(ad).ci(1);
                        }

                        it videoInfo = w.u(4, ad);
                        videoInfo.u(decrypt_string.decrypt(new int[]{17637, 136, 132, 145, 128, 151, 140, 132, 137, 186, 136, 128, 145, 132}), ad);
                        int sceneMode = 0;
                        if (slot != null) {
                            sceneMode = slot.oz();
                        }

                        videoInfo.u(decrypt_string.decrypt(new int[]{16831, 222, 219, 224, 204, 211, 208, 203}), sceneMode);
                        com.bytedance.sdk.openadsdk.core.video.it.f.u(videoInfo,
                                (com.bykv.vk.openvk.component.video.api.ci.u.u_2) null);
                    }
                }
            }
        }

        // On success the callback receives the list; otherwise -4 is reported through the callback
        // and the event, the same way -3 is reported above.
        if (!nativeAds.isEmpty()) {
            com.bytedance.sdk.openadsdk.core.xz.z.f(ads.get(0),
                    jq.f(slot.oz()), startTime);
            callback.u(nativeAds);
        } else {
            callback.u(-4, oe_2.u(-4));
            event.u(-4);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
        }
    }

    public void u(Context context, com.bytedance.sdk.openadsdk.m.f.z.f slot, com.bytedance.sdk.openadsdk.oz.u.f.u.f callback) {
        long startTime = System.currentTimeMillis();
        yj event = new yj();

        if (callback != null && callback instanceof com.bytedance.sdk.openadsdk.core.u.f) {
            com.bytedance.sdk.openadsdk.core.u.f baseCallback =
                    (com.bytedance.sdk.openadsdk.core.u.f) callback;
            event.dr = baseCallback.u();
        }

        f_3.u(slot, event, 9, new u$3(this, callback,
                context, slot, startTime));
    }

    /**
     * Type-9 handler: kept ads become f objects held under the element type m.f.f.oe. Its video
     * step has no r.u or oe.u guard, so it depends only on the w.u value and the two ag_2.f()
     * checks.
     */
    private void u(com.bytedance.sdk.openadsdk.core.oz.u response, Context context, com.bytedance.sdk.openadsdk.m.f.z.f slot, long startTime,
                   com.bytedance.sdk.openadsdk.oz.u.f.u.f callback, com.bytedance.sdk.openadsdk.core.oz.f event) {
        if (response.f() == null || response.f().isEmpty()) {
            callback.u(-3, oe_2.u(-3));
            event.u(-3);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
            return;
        }

        List<r> ads = response.f();
        List<com.bytedance.sdk.openadsdk.m.f.f.oe> nativeAds = new ArrayList<>(ads.size());
        for (r ad : ads) {
            if (ad.on()) {
                f nativeModel = new f(context, ad,
                        9, slot);
                nativeAds.add(nativeModel);
            }

            if (!TextUtils.isEmpty(w.u(ad))) {
                int adIdStr = jq.d(ad);
                if (ag_2.f().it(String.valueOf(adIdStr))
                        && ag_2.f().wj()) {
                    if (w.p(ad) != null) {
                        w.p(ad).ci(1);
                    }

                    if (w.i(ad) != null) {
                        w.i(ad).ci(1);
                    }

                    it videoInfo = w.u(4, ad);
                    videoInfo.u(decrypt_string.decrypt(new int[]{60239, 34, 46, 59, 42, 61, 38, 46, 35, 16, 34, 42, 59, 46}), ad);
                    int sceneMode = 0;
                    if (slot != null) {
                        sceneMode = slot.oz();
                    }

                    videoInfo.u(decrypt_string.decrypt(new int[]{48712, 41, 44, 23, 59, 36, 39, 60}), sceneMode);
                    com.bytedance.sdk.openadsdk.core.video.it.f.u(videoInfo,
                            (com.bykv.vk.openvk.component.video.api.ci.u.u_2) null);
                }
            }
        }

        // Success and failure reporting match the other two handlers, including the use of the
        // first response entry.
        if (!nativeAds.isEmpty()) {
            com.bytedance.sdk.openadsdk.core.xz.z.f(ads.get(0),
                    jq.f(slot.oz()), startTime);
            callback.u(nativeAds);
        } else {
            callback.u(-4, oe_2.u(-4));
            event.u(-4);
            com.bytedance.sdk.openadsdk.core.oz.f.u(event);
        }
    }

}
