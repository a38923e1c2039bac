// Stand-in for the mediation SDK's public API LevelPlayAdInfo.
package com.unity3d.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.os.Handler;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.*;
import com.valnezo.*;
import com.valnezo.mediationsdk.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;

public class LevelPlayAdInfo {
    private final String adId;
    private final String adUnitId;
    private final String adUnitName;
    private final String adSize;
    private String adFormat;
    private String placementName;
    private String auctionId;
    private String country;
    private String ab;
    private String segmentName;
    private String adNetwork;
    private String instanceName;
    private String instanceId;
    private Double revenue = 0.0;
    private String precision;
    private String encryptedCPM;
    private String creativeId;

    public LevelPlayAdInfo(String adUnitId, String adUnitName, String adSize) {
        this("", adUnitId, adUnitName, adSize);
    }

    public LevelPlayAdInfo(String adId, String adUnitId, String adUnitName, String adSize) {
        this.adId = adId;
        this.adUnitId = adUnitId;
        this.adUnitName = adUnitName;
        this.adSize = adSize;
    }

    // The info of a loaded ad: its format, placement and the network instance that loaded it.
    public LevelPlayAdInfo(String adId, String adUnitId, String adSize, String adFormat, String placementName,
                           String adNetwork, String instanceName) {
        this(adId, adUnitId, adUnitId, adSize);
        this.adFormat = adFormat;
        this.placementName = placementName;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
    }

    public String getAdId() { return adId; }
    public String getAdUnitId() { return adUnitId; }
    public String getAdUnitName() { return adUnitName; }
    public String getAdSize() { return adSize; }
    public String getAdFormat() { return adFormat; }
    public String getPlacementName() { return placementName; }
    public String getAuctionId() { return auctionId; }
    public String getCountry() { return country; }
    public String getAb() { return ab; }
    public String getSegmentName() { return segmentName; }
    public String getAdNetwork() { return adNetwork; }
    public String getInstanceName() { return instanceName; }
    public String getInstanceId() { return instanceId; }
    public Double getRevenue() { return revenue; }
    public String getPrecision() { return precision; }
    public String getEncryptedCPM() { return encryptedCPM; }
    public String getCreativeId() { return creativeId; }

    @Override
    public String toString() {
        return "LevelPlayAdInfo(adUnitId=" + adUnitId + ", adFormat=" + adFormat + ", adNetwork=" + adNetwork + ")";
    }
}
