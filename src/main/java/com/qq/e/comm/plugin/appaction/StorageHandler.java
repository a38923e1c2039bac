/*
 * Fires an HTTP request for a URL named in the request parameters, passing along an optional
 * boolean flag that defaults to false. Nothing is returned or dispatched to the page. Requests
 * without params, without the URL key, or with an empty URL are silently ignored.
 */
package com.qq.e.comm.plugin.appaction;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONObject;

public class StorageHandler extends ActionBase {

    private StorageHandler() {

    }

    public static final class StorageHolder {
        public static final StorageHandler INSTANCE = new StorageHandler();
    }


    public static StorageHandler getInstance() {
        return StorageHolder.INSTANCE;
    }


    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{3219, 227, 250, 253, 244});
    }

    @Override
    public void process(AdWebView adWebView, RouteRequest request) {

        JSONObject params = request.getParams();

        // The key check and the empty check below are both needed: a key that is present with an
        // empty value passes has() but is still skipped.
        if (params != null && params.has(decrypt_string.decrypt(new int[]{46335, 138, 141, 147}))) {
            String url = params.optString(decrypt_string.decrypt(new int[]{46335, 138, 141, 147}));
            boolean needQzone = params.optBoolean(decrypt_string.decrypt(new int[]{35341, 100, 96, 125}), false);
            if (!TextUtils.isEmpty(url)) {
                HttpRequestUtil.requestUrl(url, needQzone);
            }
        }
    }
}
