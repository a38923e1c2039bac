// Stand-in for the vivo ad SDK's animation file download request; the body goes into the SDK's secondary cache.
package com.vivo.mobilead.http;

import com.vivo.mobilead.cache.CacheManager;

import java.util.Map;

public class DownloadRequest extends BaseRequest<Boolean> {

    public DownloadRequest(String url, RequestConfig config) {
        super(1, url, config);
    }

    @Override
    public Boolean parse(RawResponse rawResponse) {
        return CacheManager.getInstance().saveToSecondary(getUrl(), rawResponse.inputStream);
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
