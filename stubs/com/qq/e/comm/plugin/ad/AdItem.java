// Stand-in for the GDT SDK's ad load request info (the fields its config load and reports read).
package com.qq.e.comm.plugin.ad;

import com.qq.e.comm.plugin.config4.AdItem2;

import org.json.JSONObject;

public class AdItem {

    public String extra;
    public Integer subType;
    public int level;
    public int reportState;
    public int mode;
    public int trackMode;
    public boolean altUrl;

    public boolean hasExtra() {
        return extra != null;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getSubType() {
        return subType;
    }

    public int getLevel() {
        return level;
    }

    public int getReportState() {
        return reportState;
    }

    public int getMode() {
        return mode;
    }

    public int getTrackMode() {
        return trackMode;
    }

    public boolean isAltUrl() {
        return altUrl;
    }

    private JSONObject extData;
    private int adType;
    private int appType;
    private String originAdId;
    private int width;
    private int height;
    private int downloadType;
    private AdItem2 primaryAdInfo;
    private String url;

    public void setExtData(JSONObject extData) {
        this.extData = extData;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setOriginAdId(String originAdId) {
        this.originAdId = originAdId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setPrimaryAdInfo(AdItem2 primaryAdInfo) {
        this.primaryAdInfo = primaryAdInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
