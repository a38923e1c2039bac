package com.valnezo.adqualitysdk.sdk.events;

/**
 * Inner task that runs the parent task's callback.
 */
public final class ContextRunInnerTask extends ReportTask {

    /**
     * Keeps the parent so its callback is read only when this task runs.
     */
    public ContextRunInnerTask(final ContextRunTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.callback.run();
    }

    private ContextRunTask parent;
}
