// Stand-in for the Kuaishou ad SDK class ReportModel (members from its callers).
package com.kwad.sdk.core.report;

public class ReportModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String content;
    public ReportModel() {
    }
}
