// Stand-in for the Kuaishou ad SDK class RewardReportInfo (members from its callers).
package com.kwad.components.ad.reward.report;

public class RewardReportInfo {
    public long duration;
    public int status;
    public RewardReportInfo() {
    }
}
