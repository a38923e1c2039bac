// Stand-in for the Open Measurement SDK's AdSession.
package com.iab.omid.library.fyber.adsession;

public class AdSession {
    public String getAdSessionStatePublisher() {
        return null;
    }
}
