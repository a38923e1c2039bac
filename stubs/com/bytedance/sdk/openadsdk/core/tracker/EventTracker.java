// Stand-in for the Pangle ad SDK class EventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    public EventTracker() {
    }
    public static EventTracker getInstance() { return INSTANCE; }
    public void track(String title, int content, String error) {}
    public void record(String type) {}
    public void reportSlide(boolean fromUser, int page, Long playDuration) {}
    public void reportEvent(String name, int value, String extra) { track(name, value, extra); }
}
