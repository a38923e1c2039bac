// Stand-in for the Kuaishou ad SDK class UsageRecord (members from its callers).
package com.kwad.sdk.report;

public class UsageRecord extends com.kwad.sdk.core.response.base.ParsableModel {
    public long difference;
    public long increment;
    public java.lang.String scene;
    public java.lang.String sdkVersion;
    public java.lang.String source;
    public java.lang.String target;
    public long totalValue;
    public UsageRecord() {
    }
}
