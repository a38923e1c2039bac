// Stand-in for the Pangle event log's tracking request: a GET of one url with headers.
package com.bytedance.sdk.component.eventlog.api.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportRequest {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public ReportResponse execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            int code = conn.getResponseCode();
            return new ReportResponse(code >= 200 && code < 300, code, conn.getResponseMessage());
        } finally {
            conn.disconnect();
        }
    }
}
