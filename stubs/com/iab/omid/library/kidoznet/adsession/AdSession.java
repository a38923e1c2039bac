// Stand-in for the Open Measurement SDK's AdSession.
package com.iab.omid.library.kidoznet.adsession;

import android.view.View;

public class AdSession {
    public boolean isEnded() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    public String getAdSessionStatePublisher() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isStarted() {
        return false;
    }

    public View getAdView() {
        return null;
    }
}
