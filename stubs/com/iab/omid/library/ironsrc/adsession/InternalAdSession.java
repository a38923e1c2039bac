// Stand-in for the Open Measurement SDK's InternalAdSession.
package com.iab.omid.library.ironsrc.adsession;

public class InternalAdSession {
    public boolean isStarted() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public String getAdSessionStatePublisher() {
        return null;
    }
}
