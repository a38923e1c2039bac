package com.valnezo.adqualitysdk.sdk.events;

/**
 * Bridges controller events back into the SDK by handing each message to a ForwardTask off the
 * main thread.
 */
public class ControllerEventForwarder implements EventSink {
    public final RClosure2 host;

    /**
     * task is stored as host unchanged.
     */
    public ControllerEventForwarder(RClosure2 task) {
        this.host = task;
    }

    @Override
    public void onEvent(String message) {
        // The send happens on a worker thread so that event delivery never blocks the caller's
        // thread.
        EventQueue.runOffMainThread(new ForwardTask(this, message));
    }
}
