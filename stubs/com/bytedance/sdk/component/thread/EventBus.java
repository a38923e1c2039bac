// Stand-in for the Pangle ad SDK class EventBus (members from its callers).
package com.bytedance.sdk.component.thread;

public class EventBus {
    public EventBus() {
    }
    public Object get(long p0, java.util.concurrent.TimeUnit p1) { return null; }
    public void run() {}
}
