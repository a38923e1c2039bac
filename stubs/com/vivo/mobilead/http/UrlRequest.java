// Stand-in for the vivo ad SDK's material download request; the body goes into the SDK's primary cache.
package com.vivo.mobilead.http;

import com.vivo.mobilead.cache.CacheManager;

import java.util.Map;

public class UrlRequest extends BaseRequest<UrlRequest.ValidationResult> {

    /** Whether the downloaded body was stored. */
    public static class ValidationResult {
        public final boolean valid;

        public ValidationResult(boolean valid) {
            this.valid = valid;
        }
    }

    public UrlRequest(String url, RequestConfig config) {
        super(1, url, config);
    }

    @Override
    public ValidationResult parse(RawResponse rawResponse) {
        return new ValidationResult(CacheManager.getInstance().saveToPrimary(getUrl(), rawResponse.inputStream));
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
