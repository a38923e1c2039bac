// Stand-in for the Open Measurement SDK's InternalAdSession.
package com.iab.omid.library.kidoznet.adsession;

public class InternalAdSession {
    public String getAdSessionStatePublisher() {
        return null;
    }
}
