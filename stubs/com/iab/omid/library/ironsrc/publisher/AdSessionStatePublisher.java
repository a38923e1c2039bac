// Stand-in for the Open Measurement SDK's per-session state publisher.
package com.iab.omid.library.ironsrc.publisher;

public class AdSessionStatePublisher {
    private float volume;
    private boolean screenVisible = true;
    private String state;
    private Object data;

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setScreenVisible(boolean screenVisible) {
        this.screenVisible = screenVisible;
    }

    public String getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
