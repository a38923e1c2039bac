// Stand-in for the Kuaishou ad SDK class ReportExtData (members from its callers).
package com.kwad.sdk.core.report;

public class ReportExtData {
    public ReportExtData() {
    }
    public void setShakeAcceleration(double acceleration) {}
}
