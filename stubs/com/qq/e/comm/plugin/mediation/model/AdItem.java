// Stand-in for the GDT SDK's mediation waterfall item (one network's placement, its price and load outcome).
package com.qq.e.comm.plugin.mediation.model;

import java.util.Map;

public class AdItem {

    private final String mediationId;
    private final int price;
    private final Map<String, Object> params;
    private int status;
    private int errorCode;
    private String response;
    private Map<String, Object> extras;
    private long loadTime;

    public AdItem(String mediationId, int price, Map<String, Object> params) {
        this.mediationId = mediationId;
        this.price = price;
        this.params = params;
    }

    /**
     * A new request starts: the outcome of an earlier one is cleared.
     */
    public void onRequest() {
        status = 0;
        errorCode = 0;
        response = null;
        extras = null;
        loadTime = 0;
    }

    public String getMediationId() {
        return mediationId;
    }

    public int getPrice() {
        return price;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public String toString() {
        return "AdItem{" + mediationId + ", price=" + price + ", status=" + status + "}";
    }
}
