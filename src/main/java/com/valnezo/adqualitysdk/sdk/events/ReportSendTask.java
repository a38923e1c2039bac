/*
 * Delays a report dispatch. run posts an inner task to the worker thread after the registry's
 * delay, and that task passes this task's public fields to ReportSender.dispatchReports.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;

public final class ReportSendTask extends ReportTask {

    public ReportSendTask(final ReportSender manager, final Context context, final List list, final List list1, final ReportTask next) {
        this.manager = manager;
        this.context = context;
        this.list = list;
        this.list1 = list1;
        this.next = next;
    }

    @Override
    public final void run() {
        // The delay is read when run executes, not when the task is built.
        EventQueue.postDelayedOnWorkerThread(new ReportSendInnerTask(this), AdFilterRegistry.getInstance().getDelayMillis());
    }

    public final ReportSender manager;
    public final Context context;
    public final List list;
    public final List list1;
    public final ReportTask next;
}
