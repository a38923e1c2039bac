// Stand-in for the vivo union SDK's account-session keeper; sessions live in the account app, so a
// refresh only records which game asked.
package com.vivo.unionsdk;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private volatile String lastRefreshed;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void refreshSession(String pkgName) {
        lastRefreshed = pkgName;
    }

    public String getLastRefreshed() {
        return lastRefreshed;
    }
}
