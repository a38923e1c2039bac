// Stand-in for the ad quality SDK's base of its queued event delivery tasks.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class BaseNetTask extends ReportTask {
}
