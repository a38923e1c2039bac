// Stand-in for the Pangle downloader's NetworkClient.
package com.ss.android.download.api.config;

import java.util.Map;

public class NetworkClient {
    public void execute(String method, String url, Map<String, Object> params, HttpCallback callback) {
    }

    public void postBody(String p0, byte[] p1, String p2, int p3, HttpCallback p4) {
    }
}
