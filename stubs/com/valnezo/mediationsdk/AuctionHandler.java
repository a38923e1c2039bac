// Stand-in for the mediation SDK's core AuctionHandler: an auction answers with an empty waterfall; reports are logged.
package com.valnezo.mediationsdk;

import android.content.Context;

import com.valnezo.AdItem;
import com.valnezo.AdResultCallback;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AuctionHandler {
    private final AuctionParameters parameters;

    public AuctionHandler(AuctionParameters parameters) {
        this.parameters = parameters;
    }

    public void executeAuction(Context context, AuctionRequest request, AdResultCallback callback) {
        callback.onSuccess(new ArrayList<>(), UUID.randomUUID().toString(), null, null, null, 1, 0L, 0, null);
    }

    public void reportAuction(AdItem item, String auctionId, String sessionKey, String placementName) {
        IronLog.INTERNAL.verbose("auction " + auctionId + " " + placementName);
    }

    public void reportWinner(AdItem item, String auctionId, String sessionKey) {
        IronLog.INTERNAL.verbose("winner " + auctionId);
    }

    public void reportWaterfall(List<String> instanceNames, Map<String, ?> instances, String auctionId, String sessionKey, AdItem winner) {
        IronLog.INTERNAL.verbose("waterfall " + auctionId + " " + instanceNames);
    }
}
