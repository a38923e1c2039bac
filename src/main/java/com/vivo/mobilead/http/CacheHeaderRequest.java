/*
 * Reads a content length from a response and passes its stream to the file cache under the request
 * URL. Parses across all instances run one at a time under a shared lock; the length comes from
 * the stream's available count, or from a header when that count is zero, and any failure leaves
 * the value already set.
 */
package com.vivo.mobilead.http;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.cache.CacheManager;

import java.io.IOException;
import java.util.Map;

public class CacheHeaderRequest extends BaseRequest<CacheHeaderRequest.CacheInfo> {
    /**
     * Static, so every instance locks the same object.
     */
    private static byte[] LOCK = new byte[0];
    private String url3;

    public CacheHeaderRequest(String url, RequestConfig config) {
        super(1, url, config);
        this.url3 = url;
    }

    @Override
    public CacheInfo parse(RawResponse response) {
        synchronized (LOCK) {
            CacheInfo cacheInfo = new CacheInfo();
            try {
                if (response != null && response.inputStream != null) {
                    // available() counts bytes readable without blocking, so it can be below the
                    // full body size.
                    cacheInfo.contentLength = response.inputStream.available();
                }
            } catch (IOException e) {
                // 忽略
            }
            try {
                // Fall back to the header value when the stream reports no available bytes.
                if (cacheInfo.contentLength == 0 && response != null
                        && response.headers != null
                        && response.headers.containsKey(decrypt_string.decrypt(new int[]{60512, 35, 15, 14, 20, 5, 14, 20, 77, 44, 5, 14, 7, 20, 8}))
                        && !TextUtils.isEmpty(response.headers.get(decrypt_string.decrypt(new int[]{11791, 76, 96, 97, 123, 106, 97, 123, 34, 67, 106, 97, 104, 123, 103})))) {
                    // A non-numeric header value throws, is caught below, and leaves the length at
                    // 0.
                    cacheInfo.contentLength = Long
                            .parseLong(response.headers
                                    .get(decrypt_string
                                            .decrypt(new int[]{11791, 76, 96, 97, 123, 106, 97, 123, 34,
                                                    67, 106, 97, 104, 123, 103})));
                }
            } catch (Exception e) {
                // ignore...
            }
            // A null response or stream skips caching and returns a length of 0.
            if (response != null && response.inputStream != null) {
                CacheManager.getInstance().saveToFileCache(url3, response.inputStream);
            }
            return cacheInfo;
        }
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    public static class CacheInfo {

        public long contentLength;
    }
}
