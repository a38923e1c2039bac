// Stand-in for the GDT SDK's JS bridge action handler base (name and handling of one action).
package com.qq.e.comm.plugin.appaction;

import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;

public abstract class ActionBase {

    public abstract String getActionName();

    public abstract void process(AdWebView adWebView, RouteRequest request);
}
