/*
 * Deprecated router that accepts only bridge URIs: handleMessage always returns an empty success
 * result. handleUrl calls the page's acknowledgement function, parses the URI and runs the
 * matching registered handler. It never consults the processor registry and does not special-case
 * the batch handler.
 */
package com.qq.e.comm.plugin.deeplink;

import android.net.Uri;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebViewDelegate;
import com.qq.e.comm.plugin.appaction.ActionBase;

@Deprecated
public class LegacyRouter extends BaseRouter {
    /**
     * Kept only to be returned by getDelegate; routing here never uses it.
     */
    private final WebViewDelegate delegate;
    
    public LegacyRouter(AdWebView host, WebViewDelegate delegate) {
        super(host);
        this.delegate = delegate;
    }
    
    public WebViewDelegate getDelegate() {
        return delegate;
    }
    
    @Override
    public Result2<String> handleMessage(String message) {
        return new Result2<>(null);
    }
    
    @Override
    public void handleUrl(String url) {
        // Runs before the bridge-URI check, so every URL, bridge or not, triggers a no-argument
        // call to the page.
        invokeFunction();
        try {
            Uri uri = Uri.parse(url);
            if (!StringUtils.isBridgeUri(uri)) {
                return;
            }
            
            RouteRequest request = parseRequest(uri);
            
            if (request == null) {
                // A null request comes from a path that does not match or from params that do not
                // parse. The failure is only logged, and the page gets no NOT_FOUND response.
                Logger2.log(String.format(decrypt_string.decrypt(new int[]{37598,142,191,172,173,187,148,141,140,187,175,171,187,173,170,140,187,170,171,172,176,254,144,171,178,178,242,172,187,175,139,172,178,227,251,173}), url));
                return;
            }
            
            ActionBase handler = handlers.find(request.getHandler());
            if (handler != null) {
                handler.process(host, request);
                return;
            }
            
            String errorMsg = decrypt_string.decrypt(new int[]{45320,96,105,102,108,100,109,122,40,102,103,124,40,110,103,125,102,108,38});
            evaluateRequest(new CallbackResponse(request, CallbackResponse.Status.NOT_FOUND, errorMsg));
        } catch (Throwable e) {
            Logger2.log(String.format(decrypt_string.decrypt(new int[]{60172,73,116,111,105,124,120,101,99,98,91,100,101,96,105,68,109,98,104,96,105,70,95,94,105,125,121,105,127,120,32,126,105,125,89,126,96,49,41,127}), url), e);
        }
    }
}
