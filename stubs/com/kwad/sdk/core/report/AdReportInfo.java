// Stand-in for the Kuaishou ad SDK class AdReportInfo (members from its callers).
package com.kwad.sdk.core.report;

public class AdReportInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int auctionCount;
    public long creativeId;
    public long llsid;
    public int score;
    public java.lang.String source;
    public AdReportInfo() {
    }
}
