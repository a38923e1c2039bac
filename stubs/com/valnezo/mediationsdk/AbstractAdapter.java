// Stand-in for the mediation SDK's core network adapter base class AbstractAdapter.
package com.valnezo.mediationsdk;

import com.valnezo.mediationsdk.sdk.InterstitialSmashListener;
import com.valnezo.mediationsdk.sdk.RewardedVideoSmashListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdapter {
    private final String providerName;
    protected LoadWhileShowSupportState mLWSSupportState = LoadWhileShowSupportState.NONE;
    private NetworkData networkData;
    private Boolean consent;

    public AbstractAdapter(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() { return providerName; }
    public LoadWhileShowSupportState getLoadWhileShowSupportState() { return mLWSSupportState; }
    public boolean isAdaptersDebugEnabled() { return false; }

    public abstract String getVersion();

    public abstract String getCoreSDKVersion();

    public void setNewConsent(boolean consent) {
        this.consent = consent;
        setConsent(consent);
    }

    protected void setConsent(boolean consent) {}

    public void setNetworkData(NetworkData networkData) {
        this.networkData = networkData;
    }

    public boolean isUsingActivityBeforeImpression(IronSource.AD_UNIT adUnit) { return true; }

    public Map<String, Object> getInterstitialBiddingData(JSONObject config, JSONObject adData) { return new HashMap<>(); }
    public Map<String, Object> getRewardedVideoBiddingData(JSONObject config, JSONObject adData) { return new HashMap<>(); }

    public void initInterstitialForBidding(String appKey, String userId, JSONObject config, InterstitialSmashListener listener) {}
    public void loadInterstitialForBidding(JSONObject config, JSONObject adData, String serverData, InterstitialSmashListener listener) {}
    public boolean isInterstitialReady(JSONObject config) { return false; }
    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {}

    public void initRewardedVideoWithCallback(String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener) {}
    public void loadRewardedVideoForBidding(JSONObject config, JSONObject adData, String serverData, RewardedVideoSmashListener listener) {}
    public boolean isRewardedVideoAvailable(JSONObject config) { return false; }
    public void showRewardedVideo(JSONObject config, RewardedVideoSmashListener listener) {}
}
