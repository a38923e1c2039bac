/*
 * Runs after the delay AxClosure5 schedules, and flushes the loader's pending work using the
 * parent's context, cache and completion runnable.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure5x1 extends BaseTask {
    private AxClosure5 parent;

    public AxClosure5x1(AxClosure5 parent) {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        AdQualityLoader.flushPending(this.parent.adLoader, this.parent.context, this.parent.cache, this.parent.onComplete);
    }
}
