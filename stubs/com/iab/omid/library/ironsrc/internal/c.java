// Stand-in for the Open Measurement SDK's ad session registry.
package com.iab.omid.library.ironsrc.internal;

import com.iab.omid.library.ironsrc.adsession.InternalAdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c {
    private static final c INSTANCE = new c();
    /**
     * Both lists stay empty in this stub, unlike the SDK's registry.
     */
    private final ArrayList<InternalAdSession> sessions = new ArrayList<>();
    private final ArrayList<InternalAdSession> activeSessions = new ArrayList<>();

    public static c c() {
        return INSTANCE;
    }

    public Collection<InternalAdSession> a() {
        return Collections.unmodifiableCollection(sessions);
    }

    public Collection<InternalAdSession> b() {
        return Collections.unmodifiableCollection(activeSessions);
    }
}
