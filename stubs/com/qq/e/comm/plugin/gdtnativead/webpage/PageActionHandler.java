// Stand-in for the GDT SDK's JS bridge handler of a native ad's web page: close and click requests.
package com.qq.e.comm.plugin.gdtnativead.webpage;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;

public class PageActionHandler extends BaseActionHandler {

    private final AdInfo3 ad;
    private final PageHandler.Listener listener;

    public PageActionHandler(AdInfo3 ad, PageHandler.Listener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    /**
     * A close request closes the page; any other request is a click on the given url.
     */
    @Override
    public Result2<String> process(AdWebView adWebView, RouteRequest request) {
        if ("close".equals(request.getHandler())) {
            listener.onClose();
        } else {
            String url = request.getParams() == null ? null : request.getParams().optString("url", null);
            listener.onClick(adWebView.getView(), url);
        }
        return new Result2<String>((String) null);
    }
}
