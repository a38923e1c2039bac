// Stand-in for the ad quality SDK's retry of a network check whose version is not known yet: it checks again after the retry delay.
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure4x3 extends BaseTask {
    private final AxClosure4 outer;

    public AxClosure4x3(AxClosure4 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        EventQueue.postDelayedOnWorkerThread(outer, AdFilterRegistry.getInstance().getRetryDelay());
    }
}
