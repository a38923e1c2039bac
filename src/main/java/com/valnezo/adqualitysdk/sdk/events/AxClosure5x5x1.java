/*
 * Delayed step scheduled by AxClosure5x5. It follows two parent links back to the original
 * AxClosure5 and flushes pending loader work with that task's context, cache and completion
 * runnable.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AxClosure5x5x1 extends BaseTask {
    private AxClosure5x5 parent;

    public AxClosure5x5x1(AxClosure5x5 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AxClosure5 outer = this.parent.parent;
        AdQualityLoader.flushPending(outer.adLoader, outer.context, outer.cache, outer.onComplete);
    }
}
