// Stand-in for the Kuaishou ad SDK class AdBid (members from its callers).
package com.kwad.components.ad.adbit;

public class AdBid {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public java.lang.String materialId;
    public java.lang.String winNoticeUrl;
    public AdBid() {
    }
}
