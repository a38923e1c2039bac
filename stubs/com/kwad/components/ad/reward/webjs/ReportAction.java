// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class ReportAction {
    public ReportAction() {
    }
}
