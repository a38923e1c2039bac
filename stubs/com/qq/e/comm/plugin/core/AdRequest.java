// Stand-in for the GDT SDK's ad load request that the preload of cached splash ads sends (the fields it carries).
package com.qq.e.comm.plugin.core;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequest extends com.qq.e.comm.plugin.ad.AdItem {
    public int requestType;
    public String posId;
    public String payload;
    public int adCount;
    public int maxCount;
    public int fetchMode;
    public AdItem2 adType;
    public LoadParams adConfig;
    public String sessionId;
    public JSONArray templateIds;
    public int width;
    public int height;
    public int timeout;
    public String uin;
    public String loginOpenId;
    public String loginAppId;
    public Map<String, String> devExtra;
    public JSONObject splashExtra;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setFetchMode(int fetchMode) {
        this.fetchMode = fetchMode;
    }

    public void setAdType(AdItem2 adType) {
        this.adType = adType;
    }

    public void setAdConfig(LoadParams adConfig) {
        this.adConfig = adConfig;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTemplateIds(JSONArray templateIds) {
        this.templateIds = templateIds;
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        this.width = width;
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
        this.height = height;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setLoginOpenId(String loginOpenId) {
        this.loginOpenId = loginOpenId;
    }

    public void setLoginAppId(String loginAppId) {
        this.loginAppId = loginAppId;
    }

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }

    public void setSplashExtra(JSONObject splashExtra) {
        this.splashExtra = splashExtra;
    }
}
