// Stand-in for the mediation SDK's environment holder (the session store of the running SDK).
package com.valnezo;

public class AdEnvironment {
    public final SessionStorage sessionStore = new SessionStore();

    public SessionStorage getSessionStore() {
        return sessionStore;
    }
}
