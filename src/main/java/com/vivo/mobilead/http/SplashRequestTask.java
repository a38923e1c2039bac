/*
 * Requests configuration for one position id from the config endpoint and parses the reply with
 * ConfigResponseParser into an AdConfig. As in AdRequestTask, the request is built once in the
 * constructor, and call() executes it, passes the config or the error code and message to the
 * optional SplashLoadListener, and returns the config or null.
 */
package com.vivo.mobilead.http;

import com.common.decrypt_string;
import com.vivo.mobilead.model.HttpInterface;
import com.vivo.mobilead.parser.ConfigResponseParser;
import com.vivo.mobilead.util.ClickReporter;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class SplashRequestTask implements Callable<com.vivo.mobilead.model.AdConfig> {
    private JsonRequest request;
    private SplashLoadListener callback;

    public SplashRequestTask(String posId, SplashLoadListener callback) {
        this.callback = callback;
        HashMap<String, String> requestParams = new HashMap<>();
        // posId is sent as given, including null; the only other parameter is the ClickReporter
        // count.
        requestParams.put(decrypt_string.decrypt(new int[] {62204, 145, 153, 152, 149, 157, 181, 152}), posId);
        String strVersion = String.valueOf(ClickReporter.getCount());
        requestParams.put(decrypt_string.decrypt(new int[] {38656, 111, 114, 105, 101, 110, 116, 97, 116, 105, 111, 110, 83, 112, 108, 97, 115, 104}), strVersion);
        request = new JsonRequest(2,
                HttpInterface.URL_INTERFACE_FOR_CONFIG, requestParams, null,new ConfigResponseParser());

    }

    @Override
    public com.vivo.mobilead.model.AdConfig call() throws Exception {
        // Only RequestException becomes onFailed; other exceptions propagate out of call() with no
        // callback.
        HttpRequestExecutor executor = new HttpRequestExecutor(request);
        try {
            com.vivo.mobilead.model.AdConfig Result = (com.vivo.mobilead.model.AdConfig) executor.execute();
            if(callback != null){
                callback.onConfigLoaded(Result);
            }
            return Result;
        } catch (RequestException e) {
            if(callback != null){
                callback.onFailed(e.getErrorCode(), e.getErrorMsg());
            }
            return null;
        }
    }

}
