// Stand-in for the mediation SDK's core session info (the session status merged into the device data).
package com.valnezo;

public class SessionInfo {
    public static final SessionInfo instance = new SessionInfo();

    private volatile String status;

    public String getStatus() {
        return status;
    }
}
