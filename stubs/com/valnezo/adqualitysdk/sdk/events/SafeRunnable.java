// Stand-in for the ad quality SDK's task whose work is in perform().
package com.valnezo.adqualitysdk.sdk.events;

public abstract class SafeRunnable extends ReportTask {

    @Override
    public void execute() throws Exception {
        perform();
    }

    public abstract void perform();
}
