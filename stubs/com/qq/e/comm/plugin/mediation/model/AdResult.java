// Stand-in for the GDT SDK's mediation load result (the ad, its status code and what the network answered).
package com.qq.e.comm.plugin.mediation.model;

import java.util.Map;

public class AdResult<T> {

    private final T ad;
    private final int status;
    private final int errorCode;
    private final String message;
    private final String response;
    private final Map<String, Object> extras;
    private final long loadTime;

    public AdResult(T ad, int status, int errorCode, String message, String response, Map<String, Object> extras, long loadTime) {
        this.ad = ad;
        this.status = status;
        this.errorCode = errorCode;
        this.message = message;
        this.response = response;
        this.extras = extras;
        this.loadTime = loadTime;
    }

    public T getAd() {
        return ad;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public long getLoadTime() {
        return loadTime;
    }
}
