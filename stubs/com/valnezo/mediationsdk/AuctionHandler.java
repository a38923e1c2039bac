// Stand-in for the mediation SDK's core AuctionHandler: an auction answers with one waterfall item per instance the
// request names (no auction server here); reports are logged.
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
        List<AdItem> waterfall = new ArrayList<>();
        int named = (request.getBiddingInstances() instanceof Map ? ((Map<?, ?>) request.getBiddingInstances()).size() : 0)
                + (request.getNonBiddingInstances() instanceof List ? ((List<?>) request.getNonBiddingInstances()).size() : 0);
        for (int i = 0; i < named; i++) {
            waterfall.add(new AdItem());
        }
        callback.onSuccess(waterfall, UUID.randomUUID().toString(), null, null, null, 1, 0L, 0, null);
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
