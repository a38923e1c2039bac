// Stand-in for the Kuaishou ad SDK class ReportParams (members from its callers).
package com.kwad.sdk.core.report.model;

public class ReportParams {
    public java.util.ArrayList itemList;
    public ReportParams() {
    }
}
