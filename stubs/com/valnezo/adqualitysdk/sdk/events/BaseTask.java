// Stand-in for the ad quality SDK's base of its closure tasks.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class BaseTask extends ReportTask {

    @Override
    public void execute() throws Exception {
        start();
    }

    public void start() {
    }
}
