// Stand-in for the Open Measurement SDK's per-session state publisher.
package com.iab.omid.library.fyber.publisher;

import java.util.Date;

public class AdSessionStatePublisher {
    private float volume;
    private Date lastActivity;
    private boolean screenVisible = true;

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setLastActivity(Date lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setScreenVisible(boolean screenVisible) {
        this.screenVisible = screenVisible;
    }
}
