// Stand-in for the EFS APM SDK's HttpResponse.
package com.efs.sdk.base.http;

public class HttpResponse {
    private String bizCode;

    private String reqUrl;

    private int httpCode;

    public void setHttpCode(int value) {
        this.httpCode = value;
    }

    public Object data;

    public void setReqUrl(String text) {
        this.reqUrl = text;
    }

    public Object succ;

    public void setBizCode(String text) {
        this.bizCode = text;
    }

    public Object extra;

    public int getHttpCode() {
        return httpCode;
    }

    public int getBizCode() {
        return 0;
    }

    public String getReqUrl() {
        return reqUrl;
    }
}
