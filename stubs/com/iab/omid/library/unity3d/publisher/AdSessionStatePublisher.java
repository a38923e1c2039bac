// Stand-in for the Open Measurement SDK's per-session state publisher.
package com.iab.omid.library.unity3d.publisher;

import java.util.Date;

public class AdSessionStatePublisher {
    private float volume;
    private Date lastActivity;
    private boolean screenVisible = true;
    private Object state;
    private Object data;

    public void a(float volume) {
        this.volume = volume;
    }

    public void a(Date lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void a(boolean screenVisible) {
        this.screenVisible = screenVisible;
    }

    public Object c() {
        return state;
    }

    public Object d() {
        return data;
    }
}
