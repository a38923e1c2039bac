/*
 * Opens a URL from the request parameters in one of three ways, chosen by an open-method string: a
 * direct intent launch, the external browser, or loading into the same web view. Requests lacking
 * params or the URL key are only logged, together with the request. openUrl is public, so it can
 * also be called directly with a URL and a method.
 */
package com.qq.e.comm.plugin.appaction;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.chain.IntentLauncher;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONObject;

public class UrlHandler extends ActionBase {
    private UrlHandler() {

    }

    public static final class UrlHolder {
        public static final UrlHandler INSTANCE = new UrlHandler();
    }

    public final static UrlHandler getInstance() {
        return UrlHolder.INSTANCE;
    }


    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{1277, 145, 146, 156, 153, 168, 175, 177});
    }

    @Override
    public void process(AdWebView adWebView, RouteRequest request) {

        JSONObject params = request.getParams();

        if (params != null && params.has(decrypt_string.decrypt(new int[]{26170, 79, 72, 86}))) {
            // optString gives an empty method when that key is absent, which the branches in
            // openUrl send to the browser.
            openUrl(adWebView, params.optString(decrypt_string.decrypt(new int[]{26170, 79, 72, 86})), params.optString(decrypt_string.decrypt(new int[]{3826, 144, 128, 157, 133, 129, 151, 128, 134, 139, 130, 151})));
        } else {
            Logger2.log(decrypt_string.decrypt(new int[]{56647, 14, 41, 49, 40, 44, 34, 5, 53, 40, 48, 52, 34, 53, 15, 38, 41, 35, 43, 34, 53, 103, 48, 46, 51, 47, 103, 46, 43, 43, 34, 32, 38, 43, 103, 55, 38, 53, 38, 52, 107, 53, 34, 54, 50, 34, 52, 51, 125}) + request);
        }
    }

    public void openUrl(AdWebView adWebView, String url, String openMethod) {
        // The fixed strings sit on the left of equals, so a null openMethod never throws.
        if (decrypt_string.decrypt(new int[]{17387, 130, 133, 133, 142, 153, 137, 153, 132, 156, 152, 142, 153}).equals(openMethod)) {
            IntentLauncher.launchDirect(url, null);
        } else if (decrypt_string.decrypt(new int[]{5162, 93, 79, 72, 89, 67, 94, 79}).equals(openMethod)
                || !decrypt_string.decrypt(new int[]{51207, 107, 104, 102, 99, 114, 117, 107}).equals(openMethod)) {
            IntentLauncher.openBrowser(url);
        } else {
            adWebView.loadUrl(url);
        }
    }
}
