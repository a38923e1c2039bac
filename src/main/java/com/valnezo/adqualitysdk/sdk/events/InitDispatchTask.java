/*
 * Second step of the init chain: when the start task is enabled, it hands a CpuTimeReporter and
 * the stored context to the owner's ReportSender.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class InitDispatchTask
        extends ReportTask
{

    public final InitStartTask outer;

    public InitDispatchTask(InitStartTask onsetListener)
    {
        super();
        this.outer = onsetListener;
    }

    @Override
    public final void run()
    {
        if (this.outer.enabled)
            Config.getReportSender(this.outer.owner).send(this.outer.context, new CpuTimeReporter(this));
    }

}
