/*
 * Gathers the root views of the registered ad sessions, each root once, ordered by ascending h.c
 * value, and passes each to a callback together with the delegate given at construction. The
 * view-info method ignores its view and reports a zero rectangle plus the output-device flag.
 */
package com.iab.omid.library.unity3d.processor;

import android.view.View;

import com.iab.omid.library.unity3d.utils.e;
import com.iab.omid.library.unity3d.utils.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c implements a {
    /**
     * Set once in the constructor and passed to the callback alongside every root view.
     */
    private final a a;

    public c(a delegate) {
        this.a = delegate;
    }

    public ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.unity3d.internal.c registry = com.iab.omid.library.unity3d.internal.c.c();
        if (registry != null) {
            Collection<com.iab.omid.library.unity3d.adsession.a> sessions = registry.a();
            // An identity map, so two root views are merged only when they are the same object,
            // not merely equal.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (com.iab.omid.library.unity3d.adsession.a session : sessions) {
                View adView = session.c();
                if (adView != null && h.e(adView)) {
                    View rootView = adView.getRootView();
                    if (!(rootView == null || identityHashMap.containsKey(rootView))) {
                        identityHashMap.put(rootView, rootView);
                        float elevation = h.c(rootView);
                        // insert so the list stays sorted by elevation, equal values keep their order
                        int size = arrayList.size();
                        // Scans back from the end while the last element's value is strictly
                        // greater. With existing values 1 and 3 and a new 2, the index falls from
                        // 2 to 1, and the list becomes 1, 2, 3.
                        while (size > 0 && h.c(arrayList.get(size - 1)) > elevation) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public JSONObject a(View view) {
        // Zeros convert to 0 dp whatever the density.
        JSONObject viewInfo = com.iab.omid.library.unity3d.utils.c.a(0, 0, 0, 0);
        com.iab.omid.library.unity3d.utils.c.a(viewInfo, e.a());
        return viewInfo;
    }

    @Override
    public void a(View view, JSONObject json, a.a_2 callback, boolean flag, boolean childFlag) {
        // The list is rebuilt on every call, so it reflects the registry at that moment.
        Iterator<View> it = a().iterator();
        while (it.hasNext()) {
            callback.a(it.next(), this.a, json, childFlag);
        }
    }
}
