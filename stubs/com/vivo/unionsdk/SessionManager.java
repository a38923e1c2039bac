// Stand-in for the vivo union SDK's SessionManager.
package com.vivo.unionsdk;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }
    public void refreshSession(String text) {
    }
}
