/*
 * Registers seven holders for web view bridge and JS handler models in the shared table from
 * HolderRegistry.getHolders(). These cover bridge info, extra params, the bridge adapter, request
 * params, result data, app info params and view rects.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.webview.bridge.model.ExtraParams;
import com.kwad.sdk.core.webview.bridge.model.WebViewBridgeInfo;
import com.kwad.sdk.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.sdk.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.webview.jshandler.model.JsRequestParams;
import com.kwad.sdk.core.webview.jshandler.model.JsResultData;
import com.kwad.sdk.core.webview.jshandler.model.ViewRect;

public final class WebViewHolderRegistrar {
    /**
     * Annotated for invocation by HolderRegistry under registerHolder. Each call puts fresh holder
     * instances under the same seven class keys, so lookups for them work only after it has run.
     */
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerWebViewHolders(){
        HolderRegistry.getHolders().put(WebViewBridgeInfo.class, new WebViewBridgeHolder());
        HolderRegistry.getHolders().put(ExtraParams.class, new ExtraParamsCodec());
        HolderRegistry.getHolders().put(JsBridgeHandler.Adapter.class, new WebViewAdapterHolder());
        HolderRegistry.getHolders().put(JsRequestParams.class, new JsRequestParamsHolder());
        HolderRegistry.getHolders().put(JsResultData.class, new JsResultDataHolder());
        HolderRegistry.getHolders().put(JsAppInfoHandler.AppInfoParams.class, new AppInfoParamsCodec());
        HolderRegistry.getHolders().put(ViewRect.class, new ViewRectJsonParser());

    }
}
