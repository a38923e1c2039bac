// Stand-in for the mediation SDK's core AuctionRequest: the fields of one auction request.
package com.valnezo.mediationsdk;

public class AuctionRequest extends AuctionRequestParams {
    private final IronSource.AD_UNIT adFormat;
    private boolean encryptedResponse;
    private Object biddingInstances;
    private Object nonBiddingInstances;
    private Object adUnitInstance;
    private int sessionDepth;
    private IronSourceSegment segment;
    private boolean testAdsEnabled;
    private Object loadContext;

    public AuctionRequest(IronSource.AD_UNIT adFormat) {
        this.adFormat = adFormat;
    }

    public void setEncryptedResponse(boolean encryptedResponse) { this.encryptedResponse = encryptedResponse; }
    public boolean isEncryptedResponse() { return encryptedResponse; }
    public void setBiddingInstances(Object biddingInstances) { this.biddingInstances = biddingInstances; }
    public Object getBiddingInstances() { return biddingInstances; }
    public void setNonBiddingInstances(Object nonBiddingInstances) { this.nonBiddingInstances = nonBiddingInstances; }
    public Object getNonBiddingInstances() { return nonBiddingInstances; }
    public void setAdUnitInstance(Object adUnitInstance) { this.adUnitInstance = adUnitInstance; }
    public Object getAdUnitInstance() { return adUnitInstance; }
    public void setSessionDepth(int sessionDepth) { this.sessionDepth = sessionDepth; }
    public int getSessionDepth() { return sessionDepth; }
    public void setSegment(IronSourceSegment segment) { this.segment = segment; }
    public IronSourceSegment getSegment() { return segment; }
    public void setTestAdsEnabled(boolean testAdsEnabled) { this.testAdsEnabled = testAdsEnabled; }
    public boolean isTestAdsEnabled() { return testAdsEnabled; }
    public void setLoadContext(Object loadContext) { this.loadContext = loadContext; }
    public Object getLoadContext() { return loadContext; }
}
