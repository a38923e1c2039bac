// Stand-in for the Kuaishou ad SDK class AdRequestModel2 (members from its callers).
package com.kwad.sdk.core.request.model;

public class AdRequestModel2 extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adStyle;
    public int count;
    public long extraValue;
    public int taskType;
    public long timestamp;
    public AdRequestModel2() {
    }
    public AdRequestModel2(int adStyle, int taskType, int count, long timestamp) {
    }
    public void setTimestamp(long timestamp) {}
}
