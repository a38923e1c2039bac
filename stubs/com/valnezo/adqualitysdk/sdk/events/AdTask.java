// Stand-in for the ad quality SDK's base of its queued per-ad report steps.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class AdTask extends ReportTask {
}
