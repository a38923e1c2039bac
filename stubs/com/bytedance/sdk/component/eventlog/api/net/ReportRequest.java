// Stand-in for the Pangle event log's tracking request: a GET of one url with headers, sent by the log component's executor.
package com.bytedance.sdk.component.eventlog.api.net;

import com.bytedance.sdk.component.log.api.net.NetExecutor;
import com.bytedance.sdk.component.log.api.net.NetResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportRequest {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final NetExecutor executor;
    private String url;

    public ReportRequest(NetExecutor executor) {
        this.executor = executor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public ReportResponse execute() throws IOException {
        NetResponse response = executor.get(url, headers);
        return new ReportResponse(response.isSuccess(), response.getCode(), response.getMessage());
    }
}
