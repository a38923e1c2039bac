// Stand-in for the Kuaishou ad SDK class AdLabelImpl (members from its callers).
package com.kwad.sdk.internal.api;

public class AdLabelImpl extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String channel;
    public long cpmBidFloor;
    public java.lang.String historyTitle;
    public java.lang.String postTitle;
    public java.lang.String prevTitle;
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public AdLabelImpl() {
    }
}
