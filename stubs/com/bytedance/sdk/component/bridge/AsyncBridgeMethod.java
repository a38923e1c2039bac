// Stand-in for the Pangle JS bridge's asynchronous bridge method.
package com.bytedance.sdk.component.bridge;

public abstract class AsyncBridgeMethod<P, R> {
    private volatile boolean finished;
    private R result;

    public abstract void invokeAsync(P params, CallContext context) throws Exception;

    public abstract void onTerminate();

    public final void finishWithResult(R result) {
        if (finished) return;
        this.result = result;
        finished = true;
    }

    public final void finishWithoutResult() {
        finished = true;
    }

    public final void finishWithFailure() {
        finished = true;
    }

    public final void terminate() {
        if (finished) return;
        finished = true;
        onTerminate();
    }

    public boolean isFinished() {
        return finished;
    }

    public R getResult() {
        return result;
    }

    public interface Factory {
        AsyncBridgeMethod create();
    }

    public interface Provider {
        AsyncBridgeMethod provide();
    }
}
