// Stand-in for the ad quality SDK's main-thread step that records why one network's report failed.
package com.valnezo.adqualitysdk.sdk.events;

public final class BbClosure3 extends AdTask {
    private final EventDispatcher2 dispatcher;
    private final String name;
    private final ReportType.FailureReason reason;

    public BbClosure3(EventDispatcher2 dispatcher, String name, ReportType.FailureReason reason) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.reason = reason;
    }

    @Override
    public void run() {
        ReportType task = EventDispatcher2.getTask(dispatcher, name);
        if (task != null) {
            task.fail(reason);
        }
    }
}
