// Stand-in for the mediation SDK's session manager (connection state of the ad controller session).
package com.valnezo;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile SdkTypes.ConnectionState connectionState = SdkTypes.ConnectionState.NONE;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public SdkTypes.ConnectionState getConnectionState() {
        return connectionState;
    }
}
