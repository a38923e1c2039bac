// Stand-in for the mediation SDK's core NetworkSettings (one provider's settings).
package com.valnezo.mediationsdk.model;

import com.unity3d.mediation.LevelPlay;
import com.valnezo.mediationsdk.IronSource;

import org.json.JSONObject;

public class NetworkSettings {
    private final String providerName;
    private final String providerInstanceName;
    private final String adSourceName;
    private final Object instanceId;
    private final JSONObject applicationSettings;
    private final JSONObject nativeAdSettings;
    private final JSONObject bannerSettings;
    private final JSONObject interstitialSettings;
    private final JSONObject rewardedVideoSettings;
    private boolean isMultipleInstances;
    private String subProviderId;
    private String adSourceNameForEvents;
    private String providerDefaultInstance;
    private String customNetwork;

    public NetworkSettings(String providerName, String providerInstanceName, String adSourceName, Object instanceId,
                           JSONObject applicationSettings, JSONObject nativeAdSettings, JSONObject bannerSettings,
                           JSONObject interstitialSettings, JSONObject rewardedVideoSettings) {
        this.providerName = providerName;
        this.providerInstanceName = providerInstanceName;
        this.adSourceName = adSourceName;
        this.instanceId = instanceId;
        this.applicationSettings = applicationSettings != null ? applicationSettings : new JSONObject();
        this.nativeAdSettings = nativeAdSettings != null ? nativeAdSettings : new JSONObject();
        this.bannerSettings = bannerSettings != null ? bannerSettings : new JSONObject();
        this.interstitialSettings = interstitialSettings != null ? interstitialSettings : new JSONObject();
        this.rewardedVideoSettings = rewardedVideoSettings != null ? rewardedVideoSettings : new JSONObject();
        this.providerDefaultInstance = providerName;
    }

    public String getProviderName() { return providerName; }
    public String getProviderInstanceName() { return providerInstanceName; }
    public String getInstanceName() { return providerInstanceName; }
    public String getAdSourceName() { return adSourceName; }
    public String getInstanceId() { return instanceId != null ? String.valueOf(instanceId) : null; }
    public JSONObject getApplicationSettings() { return applicationSettings; }
    public JSONObject getNativeAdSettings() { return nativeAdSettings; }
    public JSONObject getBannerSettings() { return bannerSettings; }
    public JSONObject getInterstitialSettings() { return interstitialSettings; }
    public JSONObject getRewardedVideoSettings() { return rewardedVideoSettings; }
    public String getProviderDefaultInstance() { return providerDefaultInstance; }
    public String getSubProviderId() { return subProviderId; }
    public void setSubProviderId(String subProviderId) { this.subProviderId = subProviderId; }
    public boolean isMultipleInstances() { return isMultipleInstances; }
    public void setIsMultipleInstances(boolean multipleInstances) { isMultipleInstances = multipleInstances; }
    public String getAdSourceNameForEvents() { return adSourceNameForEvents; }
    public void setAdSourceNameForEvents(String name) { adSourceNameForEvents = name; }
    public String getCustomNetwork() { return customNetwork; }
    public boolean isCustomNetwork() { return customNetwork != null && !customNetwork.isEmpty(); }

    public JSONObject getSettings(IronSource.AD_UNIT adUnit) {
        switch (adUnit) {
            case REWARDED_VIDEO: return rewardedVideoSettings;
            case INTERSTITIAL: return interstitialSettings;
            case BANNER: return bannerSettings;
            default: return nativeAdSettings;
        }
    }

    public JSONObject getSettings(LevelPlay.AdFormat adFormat) {
        switch (adFormat) {
            case REWARDED: return rewardedVideoSettings;
            case INTERSTITIAL: return interstitialSettings;
            case BANNER: return bannerSettings;
            default: return nativeAdSettings;
        }
    }

    public boolean isBidder(IronSource.AD_UNIT adUnit) {
        return getSettings(adUnit).optBoolean("isOneFlow", false) || getInstanceType(adUnit) == 2;
    }

    public boolean isBidder(LevelPlay.AdFormat adFormat) {
        return getSettings(adFormat).optInt("instanceType", 1) == 2;
    }

    public int getInstanceType(IronSource.AD_UNIT adUnit) {
        return getSettings(adUnit).optInt("instanceType", 1);
    }

    public int getInstanceType(LevelPlay.AdFormat adFormat) {
        return getSettings(adFormat).optInt("instanceType", 1);
    }

    @Override
    public String toString() {
        return "NetworkSettings(" + providerInstanceName + ")";
    }
}
