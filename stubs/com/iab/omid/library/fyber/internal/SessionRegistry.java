// Stand-in for the Open Measurement SDK's ad session registry.
package com.iab.omid.library.fyber.internal;

import com.iab.omid.library.fyber.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();
    /**
     * Both lists stay empty in this stub; the SDK's registry fills them as sessions are created
     * and started.
     */
    private final ArrayList<AdSession> sessions = new ArrayList<>();
    private final ArrayList<AdSession> activeSessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<AdSession> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }

    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }
}
