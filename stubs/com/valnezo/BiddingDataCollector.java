// Stand-in for the mediation SDK's core BiddingDataCollector.
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;
import com.valnezo.mediationsdk.bidding.BiddingDataCallback;

public interface BiddingDataCollector {
    void collectBiddingData(AdData adData, BiddingDataCallback callback);
}
