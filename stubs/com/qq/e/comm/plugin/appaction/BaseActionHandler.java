// Stand-in for the GDT SDK's JS bridge handler base (handles one routed request, answers a result).
package com.qq.e.comm.plugin.appaction;

import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;

public abstract class BaseActionHandler {

    public abstract Result2<String> process(AdWebView adWebView, RouteRequest request);
}
