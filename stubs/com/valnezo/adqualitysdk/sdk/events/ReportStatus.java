// Stand-in for the ad quality SDK's load states of an ad report.
package com.valnezo.adqualitysdk.sdk.events;

public final class ReportStatus {
    private ReportStatus() {
    }

    public enum Success { LOADED }

    public enum Failure { NOT_LOADED }
}
