// Stand-in for the Open Measurement SDK's per-session state publisher.
package com.iab.omid.library.vungle.publisher;

import java.util.Date;

public class AdSessionStatePublisher {
    private float volume;
    private Date lastActivity;
    private boolean screenVisible = true;

    public void a(float volume) {
        this.volume = volume;
    }

    public void a(Date lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void b(boolean screenVisible) {
        this.screenVisible = screenVisible;
    }
}
