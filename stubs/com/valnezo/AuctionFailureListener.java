// Stand-in for the mediation SDK's core listener of failed encrypted auctions.
package com.valnezo;

import org.json.JSONObject;

public interface AuctionFailureListener {
    void onAuctionFailed(JSONObject results, int auctionTrial, long elapsedTime, JSONObject responseExtras, String responseInfo);
}
