/*
 * Gathers the distinct root views of every ad session in the registry from internal.c.c() whose
 * view passes h.g, sorted by ascending h.d. It hands each one, with the delegate processor, to the
 * caller's callback. a() recomputes the list on every call and returns an empty list when the
 * registry is null. a(View) ignores its view and returns a zero-sized rectangle that also carries
 * the current output device status from e.a().
 */
package com.iab.omid.library.vungle.processor;

import android.view.View;

import com.iab.omid.library.vungle.utils.e;
import com.iab.omid.library.vungle.utils.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

public class c implements a {

    /**
     * Delegate handed to the callback with each root view.
     */
    private final a a;

    public c(a delegate) {
        this.a = delegate;
    }

    public ArrayList<View> a() {
        ArrayList<View> rootViews = new ArrayList<View>();
        com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c();
        if (registry != null) {
            Collection<com.iab.omid.library.vungle.adsession.a> adSessions = registry.a();
            // Deduplicates roots by reference, so several sessions in one window add their shared
            // root only once; the capacity is only a sizing hint.
            Map<View, View> processedViews = new IdentityHashMap<View, View>(adSessions.size() * 2 + 3);
            for (com.iab.omid.library.vungle.adsession.a adSession : adSessions) {
                View adSessionView = adSession.e();
                if (adSessionView != null && h.g(adSessionView)) {
                    View rootView = adSessionView.getRootView();
                    if (rootView != null && !processedViews.containsKey(rootView)) {
                        processedViews.put(rootView, rootView);
                        float zIndex = h.d(rootView);
                        // keep the list ordered by ascending h.d value
                        int index;
                        // Backward insertion scan that stops at the first entry whose h.d is not
                        // greater, so equal values keep arrival order. Example: for [1, 3] and a
                        // new value 2, index goes from 2 to 1 because 3 > 2, then stops because 1
                        // is not greater, giving [1, 2, 3].
                        for (index = rootViews.size(); index > 0; index--) {
                            if (!(h.d(rootViews.get(index - 1)) > zIndex)) {
                                break;
                            }
                        }
                        rootViews.add(index, rootView);
                    }
                }
            }
        }
        return rootViews;
    }

    @Override
    public JSONObject a(View view) {
        JSONObject json = com.iab.omid.library.vungle.utils.c.a(0, 0, 0, 0);
        com.iab.omid.library.vungle.utils.c.a(json, e.a());
        return json;
    }

    @Override
    public void a(View view, JSONObject json, a.a_2 callback, boolean ignoredFlag, boolean flag) {
        // The view and the fourth argument are not read; flag passes through to the callback
        // unchanged.
        for (View rootView : a()) {
            callback.a(rootView, a, json, flag);
        }
    }
}
