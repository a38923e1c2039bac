/*
 * Specialises AuctionRequest to report a finished request to its callback, either as an auction
 * failure or as a plain error, with the stored results and the duration.
 */
package com.valnezo;

import com.valnezo.mediationsdk.auction.AuctionRequest;

import java.net.URL;

import org.json.JSONObject;

public class UrlRequestTask extends AuctionRequest {

    public UrlRequestTask(AdResultCallback callback, URL url, JSONObject payload, boolean _auction, AuctionSettings settings) {
        super(callback, url, payload, _auction, settings);
    }

    @Override
    public void deliverResult(boolean auction, AdResultCallback callback, long duration) {
        try {
            // The auction flag decides the cast, so callback must implement AuctionFailureListener
            // in that case; otherwise the cast throws into the catch below. Both paths pass
            // attempt + 1.
            if (auction) {
                ((AuctionFailureListener) callback).onAuctionFailed(results, attempt + 1, duration, responseExtras, responseInfo);
            } else {
                callback.onError(errorCode, errorMessage, attempt + 1, errorDetails, duration);
            }
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            // Any exception, including a failed cast, is reported to ErrorReporter2 and turned
            // into error 1009 with the exception's message, keeping the same attempt count and
            // duration.
            callback.onError(1009, e.getMessage(), attempt + 1, errorDetails, duration);
        }
    }
}
