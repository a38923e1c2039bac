/*
 * Records a lowercased key in the sender's report store, then hands the remaining work to a
 * worker-thread inner task. That task receives this task and the lowercased key.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

public final class KeyedReportTask extends ReportTask {

    public KeyedReportTask(final ReportSender manager, final String key, final Context context, final AdCallback callback, final ReportTask next) {
        this.manager = manager;
        this.key = key;
        this.context = context;
        this.callback = callback;
        this.next = next;
    }

    @Override
    public final void run() {
        // Lowercasing uses the default locale. A null key throws NullPointerException here, before
        // anything is stored.
        final String key = (KeyedReportTask.this.key).toLowerCase();
        ReportSender.getReportStore(manager).add(key);
        EventQueue.postToWorkerThread(new KeyedReportInnerTask(this, key));
    }

    public final ReportSender manager;
    public final String key;
    public final Context context;
    public final AdCallback callback;
    public final ReportTask next;
}
