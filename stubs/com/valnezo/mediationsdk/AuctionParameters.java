// Stand-in for the mediation SDK's core AuctionParameters: the auction settings and session of an auction.
package com.valnezo.mediationsdk;

public class AuctionParameters {
    private final Object auctionSettings;
    private final String sessionId;

    public AuctionParameters(Object auctionSettings, String sessionId) {
        this.auctionSettings = auctionSettings;
        this.sessionId = sessionId;
    }

    public Object getAuctionSettings() {
        return auctionSettings;
    }

    public String getSessionId() {
        return sessionId;
    }
}
