// Stand-in for the Open Measurement SDK's ad session registry.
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
}
