// Stand-in for the Pangle ad SDK class DownloadMarketInterceptor (members from its callers).
package com.ss.android.download.api.config;

public class DownloadMarketInterceptor {
    public DownloadMarketInterceptor() {
    }
    public java.util.Map<String, Object> interceptObmMarket(java.util.Map<String, Object> params) { return null; }
}
