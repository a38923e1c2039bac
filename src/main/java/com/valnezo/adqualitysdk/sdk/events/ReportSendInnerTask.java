/*
 * Calls ReportSender.dispatchReports with the manager, context, both lists and the follow-up task
 * stored on its parent ReportSendTask.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ReportSendInnerTask extends ReportTask {

    public ReportSendInnerTask(final ReportSendTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ReportSender.dispatchReports(parent.manager, parent.context, parent.list, parent.list1, parent.next);
    }

    private ReportSendTask parent;
}
