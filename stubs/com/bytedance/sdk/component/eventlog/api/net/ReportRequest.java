// Stand-in for the Pangle SDK's ReportRequest.
package com.bytedance.sdk.component.eventlog.api.net;

public class ReportRequest {
    private String url;

    public void addHeader(String a0, String a1) {
    }

    public com.bytedance.sdk.component.eventlog.api.net.ReportResponse execute() {
        return null;
    }

    public void setUrl(String a0) {
        this.url = a0;
    }
}
