// Stand-in for the Open Measurement SDK's AdSessionRegistry.
package com.iab.omid.library.kidoznet.session;

import com.iab.omid.library.fyber.adsession.AdSession;
import java.util.Collection;

public class AdSessionRegistry {
    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    public static AdSessionRegistry getInstance() {
        return INSTANCE;
    }

    public String getActiveAdSessions() {
        return null;
    }

    public Collection<AdSession> getAdSessions() {
        return null;
    }
}
