// Stand-in for the GDT SDK's ad request item (the placement, ad type, sizes, user and device fields a request carries).
package com.qq.e.comm.plugin.config4;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdItem {

    private String placementId;
    private int adCount;
    private int deliveryType;
    private String token;
    private int adType;
    private int templateWidth;
    private int templateHeight;
    private int width;
    private int height;
    private int adDuration;
    private LoadMode loadMode;
    private String userId;
    private String userToken;
    private String uid;
    private List<String> dataList;
    private String requestType;
    private JSONObject extraJson;
    private AdConfig adConfig = AdConfig.DEFAULT;
    private String localAppId;
    private Map<String, String> extraInfoMap;
    private int sequenceNumber;
    private int loadConcurrentLimit;
    private boolean secondarySource;
    private JSONArray sourceList;
    private String clientVersion;
    private JSONObject extraInfo;
    private int splashType;
    private String resetSdkName;
    private String verifyAppValue;
    private int availMem;
    private JSONObject gps;
    private int emulatorFlag;
    private int containerType;
    private int noImeiStrategy;
    private Integer allContainerWidth;
    private JSONObject loadParams;
    private boolean specialPlacement;

    public String getPlacementId() {
        return placementId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getToken() {
        return token;
    }

    public int getAdType() {
        return adType;
    }

    public int getTemplateWidth() {
        return templateWidth;
    }

    public int getTemplateHeight() {
        return templateHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdDuration() {
        return adDuration;
    }

    public LoadMode getLoadMode() {
        return loadMode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUid() {
        return uid;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public String getRequestType() {
        return requestType;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public String getLocalAppId() {
        return localAppId;
    }

    public Map<String, String> getExtraInfoMap() {
        return extraInfoMap;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public int getLoadConcurrentLimit() {
        return loadConcurrentLimit;
    }

    public boolean isSecondarySource() {
        return secondarySource;
    }

    public JSONArray getSourceList() {
        return sourceList;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public int getSplashType() {
        return splashType;
    }

    public String getResetSdkName() {
        return resetSdkName;
    }

    public String getVerifyAppValue() {
        return verifyAppValue;
    }

    public int getAvailMem() {
        return availMem;
    }

    public JSONObject getGps() {
        return gps;
    }

    public int getEmulatorFlag() {
        return emulatorFlag;
    }

    public int getContainerType() {
        return containerType;
    }

    public int getNoImeiStrategy() {
        return noImeiStrategy;
    }

    public Integer getAllContainerWidth() {
        return allContainerWidth;
    }

    public JSONObject getLoadParams() {
        return loadParams;
    }

    public void setSpecialPlacement(boolean specialPlacement) {
        this.specialPlacement = specialPlacement;
    }

    public void setAdType(AdItem2 adType) {
        this.adType = adType.getType();
    }

    private int loadModeValue;

    public String getPosId() {
        return placementId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setLoadMode(int loadMode) {
        this.loadModeValue = loadMode;
    }

    private int type;
    private String adId;
    private String adPosId;

    public void setType(int type) {
        this.type = type;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }
}
