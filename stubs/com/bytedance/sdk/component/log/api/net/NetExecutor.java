// Stand-in for the Pangle ad SDK class NetExecutor (members from its callers): sends the log component's requests, here a plain GET.
package com.bytedance.sdk.component.log.api.net;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NetExecutor {
    public NetExecutor() {
    }

    // The answer to a GET of the url with the headers; null when it can't be sent.
    public NetResponse get(String url, Map<String, String> headers) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
                final int code = conn.getResponseCode();
                final String message = conn.getResponseMessage();
                return new NetResponse() {
                    @Override
                    public int getCode() { return code; }
                    @Override
                    public String getMessage() { return message; }
                    @Override
                    public boolean isSuccess() { return code >= 200 && code < 300; }
                };
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
