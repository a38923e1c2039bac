/*
 * Starts the init chain and holds its settings. Run posts an InitDispatchTask to the worker
 * thread. The later chain tasks read owner, enabled, context, reportEnabled, appKey and forceInit
 * back through their outer links.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

public final class InitStartTask
        implements ActionCallback
{

    public final Config owner;
    public final boolean enabled;
    public final Context context;
    public final boolean reportEnabled;
    public final String appKey;
    /**
     * Makes InitReportTask flush the AdController after dispatching.
     */
    public final boolean forceInit;

    public InitStartTask(Config owner, boolean enabled, Context context, boolean reportEnabled, String appKey, boolean forceInit)
    {
        this.owner = owner;
        this.enabled = enabled;
        this.context = context;
        this.reportEnabled = reportEnabled;
        this.appKey = appKey;
        this.forceInit = forceInit;
    }

    @Override
    public final void run()
    {
        EventQueue.postToWorkerThread(new InitDispatchTask(this));
    }

}
