// Stand-in for the EFS APM SDK's HTTP response record.
package com.efs.sdk.base.http;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {
    public boolean succ;
    public String data;
    public final Map<String, String> extra = new HashMap<String, String>();
    private int httpCode;
    private String bizCode;
    private String reqUrl;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    @Override
    public String toString() {
        return "HttpResponse{succ=" + succ + ", httpCode=" + httpCode + ", bizCode=" + bizCode + ", reqUrl=" + reqUrl + "}";
    }
}
