package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

/**
 * Task that posts its callback through EventQueue, then attaches the context to the sender.
 */
public final class ContextRunTask extends ReportTask {

    public ContextRunTask(final ReportSender manager, final Runnable callback, final Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Order: the callback is handed to EventQueue before attachContext is called, whatever thread
     * this task itself runs on.
     */
    @Override
    public final void run() {
        EventQueue.runOnMainThread(new ContextRunInnerTask(this));
        ReportSender.attachContext(manager, context);
    }

    private ReportSender manager;
    public final Runnable callback;
    private Context context;
}
