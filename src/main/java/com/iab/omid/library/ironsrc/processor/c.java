/*
 * Processor that works on the root views of all registered ad sessions rather than on the view it
 * is given. a() gathers those roots in sorted order. a(View, ...) hands each root, in that order,
 * to the callback together with the wrapped child processor. a(View) reports only a zero-size
 * rectangle carrying the output-device flag.
 */
package com.iab.omid.library.ironsrc.processor;

import android.view.View;

import com.iab.omid.library.ironsrc.utils.OutputDeviceMonitor;
import com.iab.omid.library.ironsrc.utils.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c implements a
{
    /**
     * Child processor passed to the callback along with each root view.
     */
    private final a a;
    
    public c(final a a) {
        this.a = a;
    }
    
    public ArrayList<View> a() {
        final ArrayList<View> list = new ArrayList<View>();
        final com.iab.omid.library.ironsrc.internal.c registry = com.iab.omid.library.ironsrc.internal.c.c();
        if (registry != null) {
            final Collection<com.iab.omid.library.ironsrc.adsession.InternalAdSession> sessions = registry.a();
            // IdentityHashMap dedupes roots by reference, so sessions sharing one window root add
            // it once; the size argument is only a capacity hint.
            final IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<View, View>(sessions.size() * 2 + 3);
            for (final com.iab.omid.library.ironsrc.adsession.InternalAdSession adSession : sessions) {
                final View view = adSession.getAdView();
                // Sessions with no ad view, or whose view fails h.g, are skipped.
                if (view == null || !h.g(view)) {
                    continue;
                }
                final View rootView = view.getRootView();
                if (rootView == null || identityHashMap.containsKey(rootView)) {
                    continue;
                }
                identityHashMap.put(rootView, rootView);
                // Keep root views sorted by h.d(), inserting after entries with a lower or equal value
                final float d = h.d(rootView);
                // Scans back from the end past entries with a larger h.d. Inserting 2 into [1, 3]
                // stops at index 1, giving [1, 2, 3]. A second 3 lands after the existing 3, so
                // ties keep first-seen order.
                int size = list.size();
                while (size > 0 && h.d(list.get(size - 1)) > d) {
                    --size;
                }
                list.add(size, rootView);
            }
        }
        return list;
    }
    
    @Override
    public JSONObject a(final View view) {
        // A zero-size rectangle; only the output device status is added to it.
        final JSONObject rectJson = com.iab.omid.library.ironsrc.utils.c.a(0, 0, 0, 0);
        com.iab.omid.library.ironsrc.utils.c.a(rectJson, OutputDeviceMonitor.getOutputStatus());
        return rectJson;
    }
    
    @Override
    public void a(final View view, final JSONObject jsonObject, final a.a_2 callback, final boolean b, final boolean b2) {
        // The given view and the flag b are not used; b2 is passed through to each callback.
        final Iterator<View> iterator = this.a().iterator();
        while (iterator.hasNext()) {
            callback.a(iterator.next(), this.a, jsonObject, b2);
        }
    }
}
