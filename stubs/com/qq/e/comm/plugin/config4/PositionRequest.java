// Stand-in for the GDT SDK's splash position request (the fields a splash ad request carries).
package com.qq.e.comm.plugin.config4;

import com.qq.e.comm.plugin.ad.LoadParams;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionRequest extends com.qq.e.comm.plugin.ad.AdItem {
    public String posId;
    public String traceId;
    public int frequency;
    public int source;
    public AdItem2 productInfo;
    public LoadParams adConfig;
    public String sdkRequestId;
    public String operator;
    public int network;
    public int skipIfCached;
    public boolean cached;
    public JSONArray templates;
    public int counter;
    public String uin;
    public String loginOpenid;
    public String loginAppId;
    public Map<String, String> devExtra;
    public JSONObject extraData;
    public boolean splashDisabled;
    public boolean realtime;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setProductInfo(AdItem2 productInfo) {
        this.productInfo = productInfo;
    }

    public void setAdConfig(LoadParams adConfig) {
        this.adConfig = adConfig;
    }

    public void setSdkRequestId(String sdkRequestId) {
        this.sdkRequestId = sdkRequestId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setSkipIfCached(int skipIfCached) {
        this.skipIfCached = skipIfCached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setTemplates(JSONArray templates) {
        this.templates = templates;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setLoginOpenid(String loginOpenid) {
        this.loginOpenid = loginOpenid;
    }

    public void setLoginAppId(String loginAppId) {
        this.loginAppId = loginAppId;
    }

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }

    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }

    public void setSplashDisabled(boolean splashDisabled) {
        this.splashDisabled = splashDisabled;
    }

    public boolean isRealtime() {
        return realtime;
    }
}
