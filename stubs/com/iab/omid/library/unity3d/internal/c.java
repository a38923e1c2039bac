// Stand-in for the Open Measurement SDK's ad session registry.
package com.iab.omid.library.unity3d.internal;

import com.iab.omid.library.unity3d.adsession.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c {
    private static final c INSTANCE = new c();
    private final ArrayList<a> sessions = new ArrayList<>();
    private final ArrayList<a> activeSessions = new ArrayList<>();

    public static c c() {
        return INSTANCE;
    }

    public Collection<a> a() {
        return Collections.unmodifiableCollection(sessions);
    }

    public Collection<a> b() {
        return Collections.unmodifiableCollection(activeSessions);
    }
}
