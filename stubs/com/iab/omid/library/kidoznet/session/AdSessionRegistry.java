// Stand-in for the Open Measurement SDK's ad session registry: the first started session starts the SDK's own session manager, the last finished one stops it.
package com.iab.omid.library.kidoznet.session;

import com.iab.omid.library.kidoznet.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdSessionRegistry {
    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();
    private final ArrayList<AdSession> adSessions = new ArrayList<>();
    private final ArrayList<AdSession> activeAdSessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<AdSession> getAdSessions() {
        return Collections.unmodifiableCollection(adSessions);
    }

    public Collection<AdSession> getActiveAdSessions() {
        return Collections.unmodifiableCollection(activeAdSessions);
    }

    public void add(AdSession adSession) {
        adSessions.add(adSession);
    }

    public void start(AdSession adSession) {
        boolean wasActive = !activeAdSessions.isEmpty();
        activeAdSessions.add(adSession);
        if (!wasActive) {
            OmidSessionManager.getInstance().start();
        }
    }

    public void finish(AdSession adSession) {
        boolean wasActive = !activeAdSessions.isEmpty();
        adSessions.remove(adSession);
        activeAdSessions.remove(adSession);
        if (wasActive && activeAdSessions.isEmpty()) {
            OmidSessionManager.getInstance().stop();
        }
    }
}
