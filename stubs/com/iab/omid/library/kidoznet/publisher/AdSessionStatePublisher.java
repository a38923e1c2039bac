// Stand-in for the Open Measurement SDK's per-session state publisher.
package com.iab.omid.library.kidoznet.publisher;

public class AdSessionStatePublisher {
    private float volume;
    private boolean active;
    private Object firstPublisher;
    private Object secondPublisher;
    private String lastState;
    private long lastStateTime;

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Object getFirstPublisher() {
        return firstPublisher;
    }

    public Object getSecondPublisher() {
        return secondPublisher;
    }

    public void a(String state, long time) {
        lastState = state;
        lastStateTime = time;
    }

    public void b(String state, long time) {
        lastState = state;
        lastStateTime = time;
    }
}
