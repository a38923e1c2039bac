/*
 * Makes sure the resource at a URL is present, checking CacheManager first and fetching it with a
 * UrlRequest through HttpRequestExecutor only when it is missing. The result is 0 for success and
 * 1 for failure, and the same outcome goes to the optional LoadCallback as onSuccess or onFailure.
 */
package com.vivo.mobilead.http;

import com.common.decrypt_string;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.util.Logger2;

import java.util.concurrent.Callable;

public class PreloadTask implements Callable<Integer> {

    private String url;
    private LoadCallback callback;

    public PreloadTask(String pid, String url, LoadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public Integer call() throws Exception {
        // A null URL fails at once with code 402122, before the cache is consulted.
        if (url == null) {
            if(callback != null){
                callback.onFailure(new AdError(402122, decrypt_string.decrypt(new int[]{5284, 96261, 95149, 200, 203, 195, 203, 94676, 96202}), null, null));
            }
            return 1;
        }
        boolean isInCache = CacheManager.getInstance().containsPrimary(url);
        Logger2.info(decrypt_string.decrypt(new int[]{20476, 189, 184, 177, 157, 142, 151, 176, 147, 155, 147, 174, 153, 141, 137, 153, 143, 136}), decrypt_string.decrypt(new int[]{29754, 91, 94, 26, 87, 91, 72, 81, 26, 86, 85, 93, 85, 26, 83, 73, 26, 94, 85, 77, 84, 86, 85, 91, 94, 95, 94, 26, 0, 26}) + isInCache);
        // A cache hit counts as success with no network request at all.
        if (isInCache) {
            if(callback != null){
                callback.onSuccess();
            }
            return 0;
        }
        UrlRequest request = new UrlRequest(url, null);
        HttpRequestExecutor executor = new HttpRequestExecutor(request);
        try {
            // The fetched body is not read here; success only means executeWithRetry returned
            // without throwing RequestException.
            executor.executeWithRetry(3);
        } catch (RequestException e) {
            if(callback != null){
                // The RequestException's code and message are copied into the AdError handed to
                // the callback.
                callback.onFailure(new AdError(e.getErrorCode(), e.getErrorMsg(), null, null));
            }
            return 1;
        }
        if(this.callback != null){
            callback.onSuccess();
        }
        return 0;
    }
}
