// Stand-in for the vivo ad SDK's bidding info of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class BidInfo {
    private final JSONObject json;

    public BidInfo(JSONObject json) {
        this.json = json;
    }

    public String getBidResponse() {
        return json.optString("bidResponse", null);
    }
}
