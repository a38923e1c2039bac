// Stand-in for the mediation SDK's bidding data callback.
package com.valnezo.mediationsdk.bidding;

import java.util.Map;

public interface BiddingDataCallback {
    void onSuccess(Map<String, Object> biddingData);

    void onFailure(String error);
}
