// Stand-in for the Pangle downloader's NetworkClient.
package com.ss.android.download.api.config;

import java.util.Map;

public class NetworkClient {
    public void execute(String method, String url, Map<String, Object> params, HttpCallback callback) {
    }

    public void postBody(String url, byte[] body, String contentType, int flags, HttpCallback callback) {
    }
}
