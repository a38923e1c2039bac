// Stand-in for the Open Measurement SDK's SessionRegistry.
package com.iab.omid.library.fyber.internal;

public class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public String getSessions() {
        return null;
    }
    public String getActiveSessions() {
        return null;
    }
}
